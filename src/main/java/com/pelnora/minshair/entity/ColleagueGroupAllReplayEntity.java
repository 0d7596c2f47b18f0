package com.pelnora.minshair.entity;

/**
 * A reply under a comment in a colleague group.
 */
public class ColleagueGroupAllReplayEntity {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
