/*
 * Starts the given activity class from the context with a plain explicit intent that carries no
 * extras.
 */
package com.google.sx.tool10.tools;

import android.content.Context;
import android.content.Intent;

public class RxActivityTool {

    public static void skipActivity(Context context, Class<?> goToActivity) {
        context.startActivity(new Intent(context, goToActivity));
    }
}
