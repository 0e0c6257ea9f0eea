/*
 * Sets each given view to GONE, which also removes it from layout.
 */
package utils;

import android.view.View;

public class ViewUtils {

    public static void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
