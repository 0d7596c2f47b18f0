/*
 * Holds one comment under a colleague group post as a content string and a name string.
 */
package com.pelnora.minshair.entity;

/**
 * A comment shown under a colleague group post.
 */
public class GolleagueHalfCommentEntity {
    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
