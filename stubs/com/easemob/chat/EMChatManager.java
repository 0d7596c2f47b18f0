/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), which no registry serves. Chat is an outside service
 * and is not rebuilt: conversations are held in memory only, keyed by user or group name.
 */
package com.easemob.chat;

import java.util.Hashtable;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** The live table of conversations. */
    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with this user or group, made (empty) on first use. */
    public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username, type);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** Removes the conversation; its messages go with it whether or not deleteMessages is set. */
    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
