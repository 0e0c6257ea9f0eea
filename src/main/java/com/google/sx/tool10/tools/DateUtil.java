package com.google.sx.tool10.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Now in RxConstants.DATE_FORMAT_DETACH.
     */
    public static String getStringDateShort2() {
        return new SimpleDateFormat(RxConstants.DATE_FORMAT_DETACH, Locale.getDefault()).format(new Date());
    }

    /**
     * Parses RxConstants.DATE_FORMAT_DETACH; null when the text does not parse.
     */
    public static Date strToDateLong(String date) {
        try {
            return new SimpleDateFormat(RxConstants.DATE_FORMAT_DETACH, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The hour of day (0-23) of a date that falls today; 24 for any other day.
     */
    public static int getTodayFlag(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return day.get(Calendar.HOUR_OF_DAY);
        }
        return 24;
    }
}
