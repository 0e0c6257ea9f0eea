package com.google.sx.tool10.tools;

/**
 * What a TimeWheel shows: its wheels, their units, and the earliest, latest and current dates.
 */
public class PickerConfig {

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS, YEAR
    }

    public Type mType = Type.ALL;
    public String mYear;
    public String mMonth;
    public String mDay;
    public String mHour;
    public String mMinute;
    public boolean cyclic = true;

    public long mMinMillseconds;
    public long mMaxMillseconds;
    public long mCurrentMillseconds;
}
