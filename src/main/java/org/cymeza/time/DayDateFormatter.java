/*
 * Formats a date as text: full or two-digit year, with or without separators.
 */
package org.cymeza.time;

/**
 * Formatter for formatting <code>DayDate</code> objects.
 *
 */
public interface DayDateFormatter {

    public String formatCompactDate();

    public String formatCompactShortDate();

    public String formatDate();

    public String formatShortDate();

}
