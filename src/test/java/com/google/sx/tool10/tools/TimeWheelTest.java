/*
 * Exercises TimeWheel with a picker config whose range runs from 2024-03-15 10:20 to 2026-12-16
 * 18:40 and whose current time is 2025-06-10 08:30. Each test compares the texts shown on the five
 * wheels with the values from the getters. It also checks how choosing an item clamps the other
 * wheels to the range and to month lengths.
 */
package com.google.sx.tool10.tools;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import com.google.sx.tool10.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeWheelTest {

    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, and month - 1 turns the 1-based month into
        // Calendar's 0-based one.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private static TimeWheel wheel(PickerConfig.Type type) {
        PickerConfig config = new PickerConfig();
        config.mType = type;
        config.mMinMillseconds = millis(2024, 3, 15, 10, 20);
        config.mMaxMillseconds = millis(2026, 12, 16, 18, 40);
        config.mCurrentMillseconds = millis(2025, 6, 10, 8, 30);
        // The timepicker layout is inflated without a parent, and TimeWheel takes its wheels from
        // this view.
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.timepicker, null);
        return new TimeWheel(view, config);
    }

    private static String shown(TimeWheel wheel) {
        return wheel.year.getText() + "/" + wheel.month.getText() + "/" + wheel.day.getText() + " " + wheel.hour.getText() + ":" + wheel.minute.getText();
    }

    private static String values(TimeWheel wheel) {
        return String.format("%d/%02d/%02d %02d:%02d", wheel.getCurrentYear(), wheel.getCurrentMonth(), wheel.getCurrentDay(), wheel.getCurrentHour(), wheel.getCurrentMinute());
    }

    @Test
    public void startsOnTheCurrentDate() {
        TimeWheel wheel = wheel(PickerConfig.Type.ALL);
        assertEquals("2025/06/10 08:30", shown(wheel));
        assertEquals("2025/06/10 08:30", values(wheel));
    }

    @Test
    public void earliestYearNarrowsTheWheelsBelow() {
        TimeWheel wheel = wheel(PickerConfig.Type.ALL);
        // Item 0 of the year wheel is 2024, the first year of the range, so every lower wheel
        // jumps to its minimum. Month 03 leaves 10 months (March to December), hour 10 leaves 14
        // hours (10 to 23), and minute 20 leaves 40 minutes (20 to 59).
        wheel.year.setCurrentItem(0);
        assertEquals("2024/03/15 10:20", values(wheel));
        assertEquals(shown(wheel), values(wheel));
        assertEquals(10, wheel.mMonthAdapter.getItemsCount());
        assertEquals(14, wheel.mHourAdapter.getItemsCount());
        assertEquals(40, wheel.mMinuteAdapter.getItemsCount());
        // getMaxDay takes a 1-based month here: February 2024 is a leap month with 29 days.
        assertEquals(29, wheel.mRepository.getMaxDay(2024, 2));
    }

    @Test
    public void dayStaysWithinAShorterMonth() {
        TimeWheel wheel = wheel(PickerConfig.Type.ALL);
        // In 2025 the month wheel starts at January, so item 6 is July and day item 30 is the
        // 31st. Moving to item 5, June, clamps the day to 30 and leaves 30 day items.
        wheel.month.setCurrentItem(6);
        wheel.day.setCurrentItem(30);
        assertEquals("2025/07/31 08:30", values(wheel));
        wheel.month.setCurrentItem(5);
        assertEquals("2025/06/30 08:30", values(wheel));
        assertEquals(30, wheel.mDayAdapter.getItemsCount());
    }

    @Test
    public void yearMonthHidesTheOtherWheels() {
        TimeWheel wheel = wheel(PickerConfig.Type.YEAR_MONTH);
        // The year-month type hides day, hour and minute with GONE, while the getters still report
        // the current year and month.
        assertEquals(View.VISIBLE, wheel.month.getVisibility());
        assertEquals(View.GONE, wheel.day.getVisibility());
        assertEquals(View.GONE, wheel.hour.getVisibility());
        assertEquals(View.GONE, wheel.minute.getVisibility());
        assertEquals(2025, wheel.getCurrentYear());
        assertEquals(6, wheel.getCurrentMonth());
    }
}
