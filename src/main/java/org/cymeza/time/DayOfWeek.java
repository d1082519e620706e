/*
 * Days of the week, Sunday first, as returned by day-of-week lookups.
 */
package org.cymeza.time;

public enum DayOfWeek {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;
}
