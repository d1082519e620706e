/*
 * Renders a DayDateImpl's fields as text in year-month-day order, zero-padding month and day to
 * two digits; the short forms keep only the last two digits of the year, also padded. It reads the
 * date's package-private fields directly and holds no state of its own.
 */
package org.cymeza.time;

class DayDateFormatterIsoImpl implements DayDateFormatter {

    private final DayDateImpl date;

    DayDateFormatterIsoImpl(DayDateImpl date) {
        this.date = date;
    }

    public String formatCompactDate() {
        return date.year
                + (date.month < 10 ? "0" : "") + date.month
                + (date.day < 10 ? "0" : "") + date.day;
    }

    public String formatCompactShortDate() {
        // Example: 2005-03-07 gives 050307.
        return
                (date.year % 100 < 10 ? "0" : "") + (date.year % 100)
                        + (date.month < 10 ? "0" : "") + date.month
                        + (date.day < 10 ? "0" : "") + date.day;
    }

    public String formatDate() {
        return date.year
                + "-" + (date.month < 10 ? "0" : "") + date.month
                + "-" + (date.day < 10 ? "0" : "") + date.day;
    }

    public String formatShortDate() {
        return
                (date.year % 100 < 10 ? "0" : "") + (date.year % 100)
                        + "-" + (date.month < 10 ? "0" : "") + date.month
                        + "-" + (date.day < 10 ? "0" : "") + date.day;
    }
}
