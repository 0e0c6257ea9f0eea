/*
 * Horizontal scrolling row of day cells built by setup, with each cell keeping its date in its
 * tag. A tap updates the selection held in selected, restyles all cells through mark and
 * broadcasts the chosen day; getSelectedDate reads the same field. setup must run before
 * getSelectedDate or mark, since both read selected.
 */
package com.google.sx.tool10.gdfaf;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.sx.tool10.model.MessageEvent;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 * A strip of days from a first to a last one; tapping a day selects it and posts
 * MessageEvent(CalendarDay, SELECT) on EventBus.
 */
public class WeekCalendarView extends HorizontalScrollView {

    private final LinearLayout days;
    private Calendar selected;

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        addView(days);
    }

    public void setup(Calendar selected, Calendar min, Calendar max) {
        this.selected = selected;
        days.removeAllViews();
        // Walks from min to max inclusive, one day at a time, on a clone, so the caller's min is
        // not moved; a min after max yields no cells.
        for (Calendar day = (Calendar) min.clone(); !day.after(max); day.add(Calendar.DAY_OF_MONTH, 1)) {
            // Each cell needs its own copy because day keeps advancing; sharing it would make
            // every listener and tag see the date past max.
            final Calendar date = (Calendar) day.clone();
            TextView textView = new TextView(getContext());
            textView.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            textView.setGravity(Gravity.CENTER);
            // A 40dp minimum width, converted to pixels by screen density.
            textView.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
            textView.setPadding(0, 24, 0, 24);
            textView.setTag(date);
            textView.setOnClickListener(v -> {
                this.selected = date;
                mark();
                EventBus.getDefault().post(new MessageEvent(CalendarDay.from(date), MessageEvent.SELECT));
            });
            days.addView(textView);
        }
        mark();
    }

    private void mark() {
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView textView = (TextView) days.getChildAt(i);
            Calendar date = (Calendar) textView.getTag();
            // Compares only year and day of year, so the time of day held in either calendar does
            // not matter.
            boolean isSelected = date.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && date.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
            textView.setSelected(isSelected);
            textView.setBackgroundColor(isSelected ? Color.parseColor("#3C0092") : Color.TRANSPARENT);
            textView.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
        }
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }
}
