/*
 * Deletes stored invitation messages from one sender out of a local SQLite table. Each
 * deleteMessage call opens its own DbOpenHelper and closes it in a finally block. On first use the
 * helper creates the table with an auto-increment id and text columns for sender, reason and time.
 */
package com.pelnora.minshair.activity.work.office.hx.chatui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Invitation messages kept on the device, one row per message, keyed by the sender's user name.
 */
public class InviteMessgeDao {

    /**
     * The helper's CREATE statement and the delete query both use these names, so renaming one
     * changes both the schema and the query.
     */
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_ID = "id";
    static final String COLUMN_NAME_FROM = "username";
    static final String COLUMN_NAME_REASON = "reason";
    static final String COLUMN_NAME_TIME = "time";

    private Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    /**
     * Deletes every invitation message from the given user.
     */
    public void deleteMessage(String from) {
        DbOpenHelper helper = new DbOpenHelper(context);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The sender is bound as a query argument rather than joined into the SQL text. Every
            // row with that sender is removed, and the call does nothing when no row matches.
            db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
        } finally {
            // Runs even when the delete throws, so the helper is closed on every path.
            helper.close();
        }
    }

    /**
     * Opens "invite_message.db" at version 1. onCreate runs only when that database does not yet
     * exist.
     */
    static class DbOpenHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;

        DbOpenHelper(Context context) {
            super(context, "invite_message.db", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME_FROM + " TEXT, "
                    + COLUMN_NAME_REASON + " TEXT, "
                    + COLUMN_NAME_TIME + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
