package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.io.Serializable;

/**
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, not served): one day, month
 * 1-based, with its Chinese lunar day name (the lunar month's name on its first day).
 */
public class Calendar implements Serializable {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七",
            "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九",
            "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The day's scheme mark: the app sets none. */
    public String getScheme() {
        return null;
    }

    public String getLunar() {
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day);
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        return lunarDay == 1 ? LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)] : LUNAR_DAYS[lunarDay - 1];
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        // Joins year, month and day with '-' and no padding in this stub; the library's toString
        // joins year, two-digit month and two-digit day with no separator.
        return year + "-" + month + "-" + day;
    }
}
