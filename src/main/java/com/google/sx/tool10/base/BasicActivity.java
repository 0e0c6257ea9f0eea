package com.google.sx.tool10.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.xutils.x;

/**
 * Injects the @ContentView layout, @ViewInject views and @Event handlers, then runs init().
 */
public class BasicActivity extends AppCompatActivity {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    public void init() {
    }

    public void setTitleText(String title) {
        setTitle(title);
    }
}
