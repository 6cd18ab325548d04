/*
 * A LitePal-backed table row whose four fields are saved and loaded by DataSupport; compareTo
 * gives the order in which lists of events are shown.
 */
package com.fennobex.matter.pro.android.db;

import org.litepal.crud.DataSupport;

/**
 * A saved event: its title and its date, with month 1-based (1 to 12). Sorted by date, earliest
 * first.
 */
public class Events extends DataSupport implements Comparable<Events> {
    private String eventsname;
    private int year;
    private int month;
    private int day;

    public String getEventsname() {
        return eventsname;
    }

    public void setEventsname(String eventsname) {
        this.eventsname = eventsname;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public int compareTo(Events other) {
        // Compares year, then month, then day, so with valid dates this is calendar order: a
        // January 31 sorts before a February 1 of the same year because month 1 < 2. Two events on
        // the same date compare as 0, whatever their titles.
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }
}
