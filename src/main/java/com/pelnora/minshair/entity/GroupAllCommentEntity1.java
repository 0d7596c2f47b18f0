/*
 * Holds one colleague group comment together with its replies as a list of
 * ColleagueGroupAllReplayEntity, plus strings and the int flag isFabulousComment. All of them are
 * reached through plain getters and setters.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * A comment in a colleague group, with its replies. isFabulousComment is 1 when the user liked it.
 */
public class GroupAllCommentEntity1 {
    /**
     * setAllReply stores the very list reference it is given and getAllReply returns that same
     * reference. A change made through either one shows in the entity. The list stays null until
     * set, so callers must check for null before iterating.
     */
    private List<ColleagueGroupAllReplayEntity> allReply;
    private String content;
    private String head_pic;
    private String id;
    /**
     * As a primitive int, isFabulousComment reads 0 until set, which is the same as a comment the
     * user has not liked.
     */
    private int isFabulousComment;
    private String name;
    /**
     * updated_at is an unparsed string, so ordering comments by it compares text.
     */
    private String updated_at;
    private String user_id;

    public List<ColleagueGroupAllReplayEntity> getAllReply() {
        return allReply;
    }

    public void setAllReply(List<ColleagueGroupAllReplayEntity> allReply) {
        this.allReply = allReply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFabulousComment() {
        return isFabulousComment;
    }

    public void setIsFabulousComment(int isFabulousComment) {
        this.isFabulousComment = isFabulousComment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
