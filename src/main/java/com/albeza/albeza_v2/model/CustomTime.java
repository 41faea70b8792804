/*
 * A mutable date and time with two formatters; toString returns the full form from time2String.
 */
package com.albeza.albeza_v2.model;

/** A date (month 1 to 12) and an optional time of day, as chosen in DatePickerUtil's dialog. */
public class CustomTime {

    private int year, month, day;
    /**
     * Hour and minute start at 0, so a value holding only a date still formats its time as 00:00.
     */
    private Integer hour = 0, minute = 0;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public Integer getHour() { return hour; }
    public void setHour(Integer hour) { this.hour = hour; }
    public Integer getMinute() { return minute; }
    public void setMinute(Integer minute) { this.minute = minute; }

    /** yyyy-MM-dd */
    public String date2String() {
        // Each part is zero-padded to 4, 2 and 2 digits; month is printed as stored, with no shift
        // from a 0-based calendar month.
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    /** yyyy-MM-dd HH:mm */
    public String time2String() {
        return date2String() + String.format(" %02d:%02d", hour, minute);
    }

    @Override
    public String toString() {
        return time2String();
    }
}
