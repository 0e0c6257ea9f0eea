package com.google.sx.tool10.model;

import db.DbModel;

/**
 * A saved mood: its icon and when it was saved (RxConstants.DATE_FORMAT_DETACH).
 */
public class StateRecord extends DbModel {
    private int icon;
    private String date;

    public StateRecord() {
    }

    public StateRecord(int icon, String date) {
        this.icon = icon;
        this.date = date;
    }

    public int getIcon() {
        return icon;
    }

    public String getDate() {
        return date;
    }
}
