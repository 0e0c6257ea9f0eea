/*
 * Row of the UserBean table. DbHelper stores both fields in columns named after them and rebuilds
 * rows through the no-argument constructor.
 */
package com.google.sx.tool10.model;

import db.DbModel;

public class UserBean extends DbModel {
    private String userName;
    private String password;

    public UserBean() {
    }

    public UserBean(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
