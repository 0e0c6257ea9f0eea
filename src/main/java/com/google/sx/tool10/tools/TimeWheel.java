/*
 * Drives up to five linked number wheels (year, month, day, hour, minute) whose ranges and
 * defaults come from a TimeRepository built on the given PickerConfig. Each wheel shows values
 * from a minimum to a maximum, and its selected index is an offset from that minimum, so the
 * getCurrent methods add the minimum back. Wheels are found and set up top-down, and change
 * listeners rebuild the lower wheels' ranges when a higher wheel moves. A wheel whose visibility
 * is GONE skips its rebuild.
 */
package com.google.sx.tool10.tools;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import adapters.NumericWheelAdapter;

import repository.TimeRepository;

import utils.ViewUtils;

public class TimeWheel {
    /**
     * Supplies every min, max and default value; built from the same config in the constructor.
     */
    public TimeRepository mRepository;
    public Context mContext;
    public PickerConfig mPickerConfig;
    /**
     * Wheel selections are indexes, not values; use the getCurrent methods to turn them into a
     * year, month and so on.
     */
    public WheelView year;
    public WheelView month;
    public WheelView day;
    public WheelView hour;
    public WheelView minute;

    /**
     * Each update replaces the adapter with a new one rather than changing it in place; the day
     * adapter's item count is read right after creation to clamp the selection.
     */
    public NumericWheelAdapter mYearAdapter;
    public NumericWheelAdapter mMonthAdapter;
    public NumericWheelAdapter mDayAdapter;
    public NumericWheelAdapter mHourAdapter;
    public NumericWheelAdapter mMinuteAdapter;

    /**
     * The view must contain the five wheel ids from the imported picker R class, and the config is
     * stored before initialize because initView reads its type and every init reads the
     * repository.
     */
    public TimeWheel(View view, PickerConfig pickerConfig) {
        this.mPickerConfig = pickerConfig;
        mRepository = new TimeRepository(pickerConfig);
        mContext = view.getContext();
        initialize(view);
    }

    /**
     * Order matters: wheels must be found first, and each init reads the selection of the wheels
     * above it, so year comes before month, month before day, and so on.
     */
    public void initialize(View view) {
        initView(view);
        initYear();
        initMonth();
        initDay();
        initHour();
        initMinute();
    }

    public void initView(View view) {
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        minute = view.findViewById(R.id.min);
        // hide the wheels the picker type does not show
        switch (mPickerConfig.mType) {
            // Which wheels are hidden here matters later, since each update method returns early
            // for a wheel whose visibility is GONE.
            case YEAR_MONTH_DAY:
                ViewUtils.hideViews(hour, minute);
                break;
            case YEAR_MONTH:
                ViewUtils.hideViews(day, hour, minute);
                break;
            case MONTH_DAY_HOUR_MIN:
                ViewUtils.hideViews(year);
                break;
            case HOURS_MINS:
                ViewUtils.hideViews(year, month, day);
                break;
            case YEAR:
                ViewUtils.hideViews(month, day, hour, minute);
                break;
            // Any other type leaves all five wheels visible.
            default:
                break;
        }
        // Listeners are added top-down, so a year change rebuilds months, then days, then hours,
        // then minutes. Each rebuild reads the range just set above it. Changing the hour rebuilds
        // only the minutes.
        year.addChangingListener(yearListener);
        year.addChangingListener(monthListener);
        year.addChangingListener(dayListener);
        year.addChangingListener(minuteListener);

        // On a month change, monthListener rebuilds days, dayListener hours and minuteListener
        // minutes; the month range itself is left as is.
        month.addChangingListener(monthListener);
        month.addChangingListener(dayListener);
        month.addChangingListener(minuteListener);

        // A day change rebuilds hours, then minutes.
        day.addChangingListener(dayListener);
        day.addChangingListener(minuteListener);

        hour.addChangingListener(minuteListener);
    }

    /**
     * Each listener rebuilds one level: yearListener rebuilds months, monthListener days,
     * dayListener hours, minuteListener minutes. Old and new values are ignored; ranges are read
     * from the wheels' current items.
     */
    public OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMonths();
        }
    };
    public OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateDays();
        }
    };
    public OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateHours();
        }
    };
    public OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMinutes();
        }
    };

    /**
     * Initializes the year wheel with the repository's year range and selects the default year.
     */
    public void initYear() {
        // The year range comes only from the repository and does not depend on any other wheel.
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();
        // The "%02d" format pads values to two digits in String.format terms, so 7 would show as
        // 07.
        mYearAdapter = new NumericWheelAdapter(mContext, minYear, maxYear, "%02d", mPickerConfig.mYear);
        mYearAdapter.setConfig(mPickerConfig);
        year.setViewAdapter(mYearAdapter);
        // The index is an offset: with a minimum year of 10 and a default of 12, index 2 is
        // selected. The year wheel is not made cyclic in this class, unlike the others.
        year.setCurrentItem(mRepository.getDefaultCalendar().year - minYear);
    }

    /**
     * Initializes the month wheel and selects the default month.
     */
    public void initMonth() {
        // Builds the adapter for the year already selected before applying the default, so the
        // offset below uses the same minimum month as the adapter.
        updateMonths();
        final int year = getCurrentYear();
        int minMonth = mRepository.getMinMonth(year);
        month.setCurrentItem(mRepository.getDefaultCalendar().month - minMonth);
        month.setCyclic(mPickerConfig.cyclic); // 是否可以循环滑动

    }

    /**
     * Updates the month wheel. Sets the range according to the selected year.
     */
    public void updateMonths() {
        // Returning here leaves the wheel without a new adapter; initMonth still sets its index
        // afterwards.
        if (month.getVisibility() == View.GONE) {
            return;
        }
        final int year = getCurrentYear();
        int minMonth = mRepository.getMinMonth(year);
        int maxMonth = mRepository.getMaxMonth(year);
        mMonthAdapter = new NumericWheelAdapter(mContext, minMonth, maxMonth, "%02d", mPickerConfig.mMonth);
        mMonthAdapter.setConfig(mPickerConfig);
        month.setViewAdapter(mMonthAdapter);
        // In the minimum year the selection jumps to index 0, the earliest allowed month; in other
        // years the old index is kept.
        if (mRepository.isMinYear(year)) {
            month.setCurrentItem(0, false);
        }
    }

    /**
     * Initializes the day wheel and selects the default day.
     */
    public void initDay() {
        updateDays();
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        int minDay = mRepository.getMinDay(year, month);
        day.setCurrentItem(mRepository.getDefaultCalendar().day - minDay);
        day.setCyclic(mPickerConfig.cyclic); // 是否可以循环滑动

    }

    /**
     * Updates the day wheel. Sets the range according to the selected year and month.
     */
    public void updateDays() {
        if (day.getVisibility() == View.GONE) {
            return;
        }
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        int maxDay = mRepository.getMaxDay(year, month);
        int minDay = mRepository.getMinDay(year, month);
        mDayAdapter = new NumericWheelAdapter(mContext, minDay, maxDay, "%02d", mPickerConfig.mDay);
        mDayAdapter.setConfig(mPickerConfig);
        day.setViewAdapter(mDayAdapter);
        // In the repository's minimum month the day resets to index 0, the earliest allowed day.
        if (mRepository.isMinMonth(year, month)) {
            day.setCurrentItem(0, true);
        }

        // keep the selection inside the new day range
        int maxItem = mDayAdapter.getItemsCount();
        // Example: index 30 is selected and the new range has 30 days, so 30 >= 30 and index 29,
        // the last day, is selected instead.
        if (day.getCurrentItem() >= maxItem) {
            day.setCurrentItem(maxItem - 1, true);
        }
    }

    /**
     * Initializes the hour wheel and selects the default hour.
     */
    public void initHour() {
        // Same pattern as initDay: the range is built first, then the default hour minus the
        // minimum hour for the selected year, month and day becomes the index.
        updateHours();
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        final int day = getCurrentDay();
        int minHour = mRepository.getMinHour(year, month, day);
        hour.setCurrentItem(mRepository.getDefaultCalendar().hour - minHour);
        hour.setCyclic(mPickerConfig.cyclic); // 是否可以循环滑动

    }

    /**
     * Updates the hour wheel. Sets the range according to the selected day, month and year
     */
    public void updateHours() {
        if (hour.getVisibility() == View.GONE) {
            return;
        }
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        final int day = getCurrentDay();
        int minHour = mRepository.getMinHour(year, month, day);
        int maxHour = mRepository.getMaxHour(year, month, day);

        mHourAdapter = new NumericWheelAdapter(mContext, minHour, maxHour, "%02d", mPickerConfig.mHour);
        mHourAdapter.setConfig(mPickerConfig);
        hour.setViewAdapter(mHourAdapter);
        // Resets to the earliest allowed hour only when the selected day is the repository's
        // minimum day; otherwise the old index stays.
        if (mRepository.isMinDay(year, month, day)) {
            hour.setCurrentItem(0, false);
        }
    }

    /**
     * Initializes the minute wheel and selects the default minute.
     */
    public void initMinute() {
        updateMinutes();
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        final int day = getCurrentDay();
        final int hour = getCurrentHour();
        int minMinute = mRepository.getMinMinute(year, month, day, hour);
        // Default minute minus the minimum minute for the chosen hour gives the index, e.g.
        // default 45 with minimum 30 selects index 15.
        minute.setCurrentItem(mRepository.getDefaultCalendar().minute - minMinute);
        minute.setCyclic(mPickerConfig.cyclic); // 是否可以循环滑动

    }

    /**
     * Updates the minute wheel. Sets the range according to the selected hour
     */
    public void updateMinutes() {
        if (minute.getVisibility() == View.GONE) {
            return;
        }

        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        final int day = getCurrentDay();
        final int hour = getCurrentHour();
        int minMinute = mRepository.getMinMinute(year, month, day, hour);
        int maxMinute = mRepository.getMaxMinute(year, month, day, hour);
        mMinuteAdapter = new NumericWheelAdapter(mContext, minMinute, maxMinute, "%02d", mPickerConfig.mMinute);
        mMinuteAdapter.setConfig(mPickerConfig);
        minute.setViewAdapter(mMinuteAdapter);
        // Resets to index 0, the earliest allowed minute, only in the repository's minimum hour.
        if (mRepository.isMinHour(year, month, day, hour)) {
            minute.setCurrentItem(0, false);
        }
    }

    public int getCurrentYear() {
        // Each getter below recomputes the whole chain from the year down, because every minimum
        // depends on the values above it.
        return year.getCurrentItem() + mRepository.getMinYear();
    }

    public int getCurrentMonth() {
        int year = getCurrentYear();
        // Example: if the selected year's minimum month is 3 and the month wheel is at index 2,
        // the month is 5.
        return month.getCurrentItem() + mRepository.getMinMonth(year);
    }

    public int getCurrentDay() {
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        return day.getCurrentItem() + mRepository.getMinDay(year, month);
    }

    public int getCurrentHour() {
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        final int day = getCurrentDay();
        return hour.getCurrentItem() + mRepository.getMinHour(year, month, day);
    }

    public int getCurrentMinute() {
        final int year = getCurrentYear();
        final int month = getCurrentMonth();
        final int day = getCurrentDay();
        final int hour = getCurrentHour();
        // The hour passed here is itself rebuilt from the year, month and day, so a wrong index on
        // any higher wheel shifts this result too.
        return minute.getCurrentItem() + mRepository.getMinMinute(year, month, day, hour);
    }
}
