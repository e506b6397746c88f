/*
 * One option in a pick list: id and content identify and label it, and isCheck holds its selection
 * state. level and sonContendList have no setters, so they are filled only by parsing.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * A selectable tag (cancel reason, comment tag, history address, filter option).
 */
public class TagBean {
    private String id;
    private String content;
    private int level;
    private List<String> sonContendList;
    /**
     * Public with no accessor, so callers toggle the selection directly on the shared instance.
     */
    public boolean isCheck;

    public TagBean() {
    }

    /**
     * Builds a local option; level stays 0 and sonContendList stays null.
     */
    public TagBean(String id, String content, boolean isCheck) {
        this.id = id;
        this.content = content;
        this.isCheck = isCheck;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getSonContendList() {
        return sonContendList;
    }
}
