/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), which no registry serves: one conversation held in
 * memory.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;

    public EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    /** Adds a message received in this conversation; it counts as unread. */
    public void addMessage(EMMessage message) {
        messages.add(message);
        unreadMsgCount++;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }
}
