package com.google.sx.tool10.uiview;

import com.google.sx.tool10.R;
import com.google.sx.tool10.base.BasicActivity;
import com.google.sx.tool10.model.kJBean;
import com.google.sx.tool10.tools.Xutils;

import org.xutils.view.annotation.ContentView;

import app.mood.MoodPickerActivity;

/**
 * The launcher: the mood picker above the day list. It fetches the remote settings into the
 * cache and lets the picker forward to the web page.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BasicActivity {

    @Override
    public void init() {
        Xutils.get(new Xutils.OkListener() {
            @Override
            public void onSuccess(kJBean result) {
            }

            @Override
            public void onFail() {
            }
        });
        MoodPickerActivity picker = (MoodPickerActivity) getSupportFragmentManager().findFragmentById(R.id.mood_picker);
        picker.prive(this, getIntent());
    }
}
