/*
 * Plain mutable holder for six values: four strings and two boxed Integers. Every field starts
 * null and is filled only through its setter, so callers must handle null from any getter,
 * including the Integer ones, where unboxing null would throw NullPointerException. toString gives
 * a readable dump for logging.
 */
package com.google.sx.tool10.model;

public class kJBean {
    private String app;
    private String versionName;
    /**
     * Boxed rather than int, so null stays distinct from zero.
     */
    private Integer versionCode;
    private Integer type;
    private String yh;
    private String kj;

    public String getApp() {
        return app;
    }

    public String getKj() {
        return kj;
    }

    public Integer getType() {
        return type;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getYh() {
        return yh;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setKj(String kj) {
        this.kj = kj;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setYh(String yh) {
        this.yh = yh;
    }

    @Override
    public String toString() {
        // Lists five of the six fields and leaves out yh; null fields print as "null", for example
        // app='null' when setApp was never called.
        return "kJBean{" +
                "app='" + app + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", type=" + type +
                ", kj='" + kj + '\'' +
                '}';
    }
}
