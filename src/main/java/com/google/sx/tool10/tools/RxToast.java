/*
 * Shows short toasts with Toasty through the application context, so callers need no Context of
 * their own; the four styled variants treat a null icon flag as true.
 */
package com.google.sx.tool10.tools;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.sx.tool10.base.BasicApplication;

import es.dmoral.toasty.Toasty;

public class RxToast {

    public static void normal(@NonNull String string) {
        Toasty.normal(BasicApplication.getContext(), string, Toast.LENGTH_SHORT).show();
    }

    public static void success(@NonNull String string,Boolean icon) {
        // A null flag means show the icon, the same as passing true; the same rule holds in warn,
        // error and info.
        if (icon == null) icon = true;
        Toasty.success(BasicApplication.getContext(), string, Toast.LENGTH_SHORT, icon).show();
    }

    public static void warn(@NonNull String string,Boolean icon) {
        if (icon == null) icon = true;
        Toasty.warning(BasicApplication.getContext(), string, Toast.LENGTH_SHORT, icon).show();
    }

    public static void error(@NonNull String string,Boolean icon) {
        if (icon == null) icon = true;
        Toasty.error(BasicApplication.getContext(), string, Toast.LENGTH_SHORT, icon).show();
    }

    public static void info(@NonNull String string,Boolean icon) {
        if (icon == null) icon = true;
        Toasty.info(BasicApplication.getContext(), string, Toast.LENGTH_SHORT, icon).show();
    }
}
