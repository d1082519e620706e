package org.cymeza.time;

/**
 * Formats as day, month, year, padded as DayDateFormatterIsoImpl pads.
 */
class DayDateFormatterEurImpl implements DayDateFormatter {

    private final DayDateImpl date;

    DayDateFormatterEurImpl(DayDateImpl date) {
        this.date = date;
    }

    public String formatCompactDate() {
        return (date.day < 10 ? "0" : "") + date.day
                + (date.month < 10 ? "0" : "") + date.month
                + date.year;
    }

    public String formatCompactShortDate() {
        return (date.day < 10 ? "0" : "") + date.day
                + (date.month < 10 ? "0" : "") + date.month
                + (date.year % 100 < 10 ? "0" : "") + (date.year % 100);
    }

    public String formatDate() {
        return (date.day < 10 ? "0" : "") + date.day
                + "-" + (date.month < 10 ? "0" : "") + date.month
                + "-" + date.year;
    }

    public String formatShortDate() {
        return (date.day < 10 ? "0" : "") + date.day
                + "-" + (date.month < 10 ? "0" : "") + date.month
                + "-" + (date.year % 100 < 10 ? "0" : "") + (date.year % 100);
    }
}
