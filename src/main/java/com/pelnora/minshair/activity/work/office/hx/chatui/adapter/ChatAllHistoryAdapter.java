/*
 * Fills one row per chat conversation with the user name, the last message's text and time, and an
 * unread badge. getView inflates the row layout only for a new view and caches its four text views
 * in a ViewHolder tag. Later calls read the holder and rewrite every field, including the blank
 * and hidden cases, because a recycled row still shows the previous conversation's values.
 */
package com.pelnora.minshair.activity.work.office.hx.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.pelnora.minshair.R;

import java.util.Date;
import java.util.List;

/**
 * Chat conversations: who, the last message and its time, and a badge with the unread count.
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public ChatAllHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched. Passing attachToRoot false leaves adding the
        // row to the ListView itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_history, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.message = (TextView) convertView.findViewById(R.id.tv_message);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.unreadLabel = (TextView) convertView.findViewById(R.id.tv_unread_msg_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMConversation conversation = getItem(position);
        holder.name.setText(conversation.getUserName());
        EMMessage lastMessage = conversation.getLastMessage();
        // A conversation with no messages gets blank text and time, which clears values left over
        // from a recycled row.
        if (lastMessage != null) {
            holder.message.setText(lastMessage.getText());
            holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        } else {
            holder.message.setText("");
            holder.time.setText("");
        }
        int unread = conversation.getUnreadMsgCount();
        if (unread > 0) {
            // Counts up to 99 show as digits and anything larger shows "99+". For example, 7 shows
            // "7" and 150 shows "99+".
            holder.unreadLabel.setText(unread <= 99 ? String.valueOf(unread) : "99+");
            holder.unreadLabel.setVisibility(View.VISIBLE);
        } else {
            holder.unreadLabel.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's text views so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView name;
        TextView message;
        TextView time;
        TextView unreadLabel;
    }
}
