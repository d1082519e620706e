package org.cymeza.time;

/**
 * Formats as month, day, year, padded as DayDateFormatterIsoImpl pads.
 */
class DayDateFormatterUsImpl implements DayDateFormatter {

    private final DayDateImpl date;

    DayDateFormatterUsImpl(DayDateImpl date) {
        this.date = date;
    }

    public String formatCompactDate() {
        return (date.month < 10 ? "0" : "") + date.month
                + (date.day < 10 ? "0" : "") + date.day
                + date.year;
    }

    public String formatCompactShortDate() {
        return (date.month < 10 ? "0" : "") + date.month
                + (date.day < 10 ? "0" : "") + date.day
                + (date.year % 100 < 10 ? "0" : "") + (date.year % 100);
    }

    public String formatDate() {
        return (date.month < 10 ? "0" : "") + date.month
                + "-" + (date.day < 10 ? "0" : "") + date.day
                + "-" + date.year;
    }

    public String formatShortDate() {
        return (date.month < 10 ? "0" : "") + date.month
                + "-" + (date.day < 10 ? "0" : "") + date.day
                + "-" + (date.year % 100 < 10 ? "0" : "") + (date.year % 100);
    }
}
