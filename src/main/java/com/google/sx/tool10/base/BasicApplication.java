/*
 * Runs once per process to set up the libraries and the database the app relies on, and keeps the
 * application context for static access.
 */
package com.google.sx.tool10.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;

import org.xutils.x;

import db.DbHelper;

public class BasicApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
        DialogX.init(this);
        Utils.init(this);
        DbHelper.init(this);
    }
}
