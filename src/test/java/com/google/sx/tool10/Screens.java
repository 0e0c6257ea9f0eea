package com.google.sx.tool10;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.sx.tool10.tools.RxConstants;
import com.google.sx.tool10.uiview.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the launcher as a user would and finds views of its fragments.
 */
public class Screens {

    public static MainActivity launch(Intent intent) {
        RxConstants.loginId = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static View fragmentView(MainActivity activity, int id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(id);
        return fragment.getView();
    }

    /**
     * A user's tap: xUtils drops a tap that comes within 300 ms (real time) of the last one.
     */
    public static void click(View view) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    public static void clickItem(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
