package com.pelnora.minshair.calendar;

import java.util.Calendar;

/**
 * One day cell of the calendar. month is 1-12; mothFlag is 0 for a day of the month shown and
 * non-zero for a day of the month before or after it.
 */
public class CalendarBean {
    public int year;
    public int month;
    public int day;
    public int mothFlag;

    /**
     * Today, in the month shown.
     */
    public CalendarBean() {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date as "yyyy-MM-dd", the form the server uses for day_start.
     */
    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
