/*
 * Builds date strings from two day-or-month fields and a year, so the same code serves the
 * day-first European order and, through the subclass constructor, the month-first US order. Each
 * format pads both leading fields to two digits.
 */
package org.cymeza.time;

/**
 * Formats as day, month, year, padded as DayDateFormatterIsoImpl pads. The US subclass hands the
 * month in first and the day second.
 */
class DayDateFormatterEurImpl implements DayDateFormatter {

    private final byte first;
    private final byte second;
    private final short year;

    DayDateFormatterEurImpl(DayDateImpl date) {
        this(date.day, date.month, date.year);
    }

    DayDateFormatterEurImpl(byte first, byte second, short year) {
        this.first = first;
        this.second = second;
        this.year = year;
    }

    public String formatCompactDate() {
        return (first < 10 ? "0" : "") + first
                + (second < 10 ? "0" : "") + second
                + year;
    }

    public String formatCompactShortDate() {
        return (first < 10 ? "0" : "") + first
                + (second < 10 ? "0" : "") + second
                + (year % 100 < 10 ? "0" : "") + (year % 100);
    }

    public String formatDate() {
        return (first < 10 ? "0" : "") + first
                + "-" + (second < 10 ? "0" : "") + second
                + "-" + year;
    }

    public String formatShortDate() {
        return (first < 10 ? "0" : "") + first
                + "-" + (second < 10 ? "0" : "") + second
                + "-" + (year % 100 < 10 ? "0" : "") + (year % 100);
    }
}
