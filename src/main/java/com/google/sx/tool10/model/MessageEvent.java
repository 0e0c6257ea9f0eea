/*
 * Carries a message code plus up to two untyped payload objects and an optional text string. Each
 * constructor sets the code, and its overloads differ in how many payloads they fill. Any field a
 * constructor skips stays null until its setter is called, so getMsg returns null unless setMsg
 * ran.
 */
package com.google.sx.tool10.model;

public class MessageEvent {
    private Object object;
    private Object object2;
    private String msg;
    /**
     * Any int is accepted here; the SELECT and BACK_RECORD constants are not enforced.
     */
    private int msgCode;
    public static final int SELECT = 0; // 选中
    public static final int BACK_RECORD = 1; // 返回录制类型

    public MessageEvent(Object object, int msgCode) {
        this.object = object;
        this.msgCode = msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public Object getObject() {
        return object;
    }

    public Object getObject2() {
        return object2;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setObject2(Object object2) {
        this.object2 = object2;
    }

    /**
     * The only constructor that fills object2; others leave it null.
     */
    public MessageEvent(Object object, Object object2, int msgCode) {
        this.object = object;
        this.object2 = object2;
        this.msgCode = msgCode;
    }

    /**
     * Code-only form, so getObject and getObject2 return null until set.
     */
    public MessageEvent(int msgCode) {
        this.msgCode = msgCode;
    }
}
