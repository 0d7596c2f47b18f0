/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), which no registry serves: one text message held in
 * memory.
 */
package com.easemob.chat;

public class EMMessage {

    private final String from;
    private final String text;
    private final long msgTime;

    public EMMessage(String from, String text, long msgTime) {
        this.from = from;
        this.text = text;
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    /** When the message was sent, in milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }
}
