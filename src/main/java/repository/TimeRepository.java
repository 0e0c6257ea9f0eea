/*
 * Converts a PickerConfig's minimum, maximum and current millisecond times into calendar fields
 * once. It then answers the range of each wheel, given the values chosen on the wheels above it.
 * The isMin checks nest year, month, day and hour, so a bound applies only when every higher field
 * equals the boundary date.
 */
package repository;

import com.google.sx.tool10.tools.PickerConfig;

import java.util.Calendar;

/**
 * The ranges of a TimeWheel's wheels: each runs over its full range, narrowed where the wheels
 * above it sit at the earliest or the latest date. Months are 1-12.
 */
public class TimeRepository {

    public static class WheelCalendar {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;

        /**
         * Reads the fields in the device's default time zone, so the same millis can give
         * different wheel values in another zone.
         */
        WheelCalendar(long millseconds) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millseconds);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
    }

    private final WheelCalendar min;
    private final WheelCalendar max;
    private final WheelCalendar current;

    public TimeRepository(PickerConfig config) {
        min = new WheelCalendar(config.mMinMillseconds);
        max = new WheelCalendar(config.mMaxMillseconds);
        current = new WheelCalendar(config.mCurrentMillseconds);
    }

    public WheelCalendar getDefaultCalendar() {
        return current;
    }

    public int getMinYear() {
        return min.year;
    }

    public int getMaxYear() {
        return max.year;
    }

    public int getMinMonth(int year) {
        return isMinYear(year) ? min.month : 1;
    }

    public int getMaxMonth(int year) {
        return isMaxYear(year) ? max.month : 12;
    }

    public int getMinDay(int year, int month) {
        // Example: with min 2023-05-10, year 2023 month 5 starts at day 10, while month 6 or year
        // 2024 starts at 1.
        return isMinMonth(year, month) ? min.day : 1;
    }

    public int getMaxDay(int year, int month) {
        if (isMaxMonth(year, month)) return max.day;
        Calendar calendar = Calendar.getInstance();
        // clear first so leftover time fields do not affect the lookup; the month goes back to
        // 0-based for Calendar.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The real length of the month, leap years included: February 2024 gives 29, February 2023
        // gives 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        return isMinDay(year, month, day) ? min.hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return isMaxDay(year, month, day) ? max.hour : 23;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return isMinHour(year, month, day, hour) ? min.minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        // Minutes stop at max.minute only on the maximum date and hour, matching the nested max
        // checks.
        return isMaxDay(year, month, day) && hour == max.hour ? max.minute : 59;
    }

    public boolean isMinYear(int year) {
        return year == min.year;
    }

    public boolean isMinMonth(int year, int month) {
        return isMinYear(year) && month == min.month;
    }

    public boolean isMinDay(int year, int month, int day) {
        return isMinMonth(year, month) && day == min.day;
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return isMinDay(year, month, day) && hour == min.hour;
    }

    private boolean isMaxYear(int year) {
        return year == max.year;
    }

    private boolean isMaxMonth(int year, int month) {
        return isMaxYear(year) && month == max.month;
    }

    private boolean isMaxDay(int year, int month, int day) {
        return isMaxMonth(year, month) && day == max.day;
    }
}
