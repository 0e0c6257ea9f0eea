package com.google.sx.tool10.model;

import db.DbModel;

/**
 * A mood diary entry and when it was written (RxConstants.DATE_FORMAT_DETACH).
 */
public class MoodBean extends DbModel {
    private String content;
    private String date;

    public MoodBean() {
    }

    public MoodBean(String content, String date) {
        this.content = content;
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
