package org.cymeza.time;

import java.io.Serializable;

/**
 * A calendar day with no time of day. compareTo, equals and hashCode in DayDateImpl all work on
 * the yyyyMMdd number from toInt, so they stay consistent with each other.
 */
public interface DayDate extends Comparable<DayDate>, Serializable {

    /**
     * One shared factory instance that every caller gets through the interface.
     */
    public static final DayDateFactory factory = new DayDateFactoryImpl();

    public int year() ;

    public Month month() ;

    public int day() ;

    public DayOfWeek getDayOfWeek();

    /**
     * Creates a new <code>DayDate</code> representing the day by adding the specified number of years to this date.
     *
     * @param offset The number of years to add.
     * @return The date a number of years (according to the offset) to the future (if the offset is a positive number)
     *         or past (if the offset is a negative number).
     */
    public DayDate plusYears(int offset);

    /**
     * Creates a new <code>DayDate</code> representing the day by adding the specified number of months to this date.
     *
     * @param offset The number of months to add.
     * @return The date a number of months (according to the offset) to the future (if the offset is a positive number)
     *         or past (if the offset is a negative number).
     */
    public DayDate plusMonths(int offset);

    /**
     * Creates a new <code>DayDate</code> representing the day by adding the specified number of days to this date.
     *
     * @param offset The number of days to add.
     * @return The date a number of days (according to the offset) to the future (if the offset is a positive number)
     *         or past (if the offset is a negative number).
     */
    public DayDate plusDays(int offset);

    /**
     * Compares only the year number. Months and days are ignored.
     */
    public boolean isLaterYearThan(DayDate date);

    public boolean isSameYearAs(DayDate date);

    /**
     * True for a later year, or for the same year with a greater month number. The day is never
     * looked at.
     */
    public boolean isLaterMonthThan(DayDate date);

    public boolean isSameMonthAs(DayDate date);

    public int hashCode();

    public boolean equals(Object obj);

    /**
     * Use formatter for format yyyy-MM-dd
     *
     * @return The formatter formatting dates in format yyyy-MM-dd.
     */
    public DayDateFormatter iso();

    /**
     * Use formatter for format dd-MM-yyyy
     *
     * @return The formatter formatting dates in format dd-MM-yyyy.
     */
    public DayDateFormatter eur();

    /**
     * Use formatter for format MM-dd-yyyy
     *
     * @return The formatter formatting dates in format MM-dd-yyyy.
     */
    public DayDateFormatter us();

    /**
     * Prints date in minimal format (in the format yyyyMMdd)
     *
     * @return The date in format yyyyMMdd as a string object
     */
    public String serialize();

    /**
     * Prints date in back-up format (that is, in the format yyyy-MM-dd)
     *
     * @return The date in format yyyy-MM-dd as a string object
     */
    public String toString();

    /**
     * The date as the decimal number yyyyMMdd, for example 2016-03-04 gives 20160304. Ordering
     * these numbers orders the dates.
     */
    public int toInt();

}
