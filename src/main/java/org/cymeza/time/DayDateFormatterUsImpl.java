package org.cymeza.time;

/**
 * Formats as month, day, year: the European layout with the month first.
 */
class DayDateFormatterUsImpl extends DayDateFormatterEurImpl {

    /**
     * Only the order of the first two fields changes: 2024-03-05 prints as 03-05-2024.
     */
    DayDateFormatterUsImpl(DayDateImpl date) {
        super(date.month, date.day, date.year);
    }
}
