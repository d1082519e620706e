package org.cymeza.time;

import java.io.Serializable;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date combined with a time of day, accurate to milliseconds.
 */
public interface Time extends Comparable<Time>, Serializable {


    /**
     * One shared factory instance, reached through the interface.
     */
    public static final TimeFactory factory = new TimeFactoryImpl();


    /**
     * @return The date information; year, month and day.
     */
    public DayDate getDate();


    /**
     * @return The time information; hour, minute and second.
     */
    public TimeOfDay getTimeOfDay();


    /**
     * @return The 4-digit year number, for example 2016
     */
    public int year();

    /**
     * @return The month number as an instance of Month-enum
     */
    public Month month();

    /**
     * @return The day number of current month, for example 3
     */
    public int day();

    /**
     * @return The hour of day of current day, as an <code>int</code> value within the range [0,23]
     */
    public int hour();

    /**
     * @return The minute of current hour, as an <code>int</code> value within the range [0,59]
     */
    public int minute();

    /**
     * @return The second of current minute, as an <code>int</code> value within the range [0,59]
     */
    public int second();

    /**
     * @return The millisecond of current second, as an <code>int</code> value within the range [0,999]
     */
    public int millis();

    /**
     * @return Day of the week for current date as an enum <code>DayOfWeek </code> object.
     */
    public DayOfWeek getDayOfWeek();

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of years has been incremented by the argument. A negative argument will still increment the year.
     *
     * @param yearOffset The number of years to add, or subtract.
     * @return A new object equal to <code>this</code>, incremented by <code>yearOffset</code>
     */
    public Time plusYears(int yearOffset);

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of months has been incremented by the argument. A negative argument will still increment the month.
     *
     * @param monthOffset The number of months to add, or subtract.
     * @return An object keeping the same year, day of month and time of day as this <code>Time</code> object, but with the month number incremented (or decremented) by {@param monthOffset}.
     */
    public Time plusMonths(int monthOffset);

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of days has been incremented by the argument. A negative argument will still increment the day.
     *
     * @param dayOffset The number of days to add, or subtract.
     * @return An object keeping the same year, day and time as this <code>Time</code> object, but with the day number incremented (or decremented) by {@param dayOffset}.
     */
    public Time plusDays(int dayOffset);

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of hours has been incremented by the argument. A negative argument will still increment the hour.
     *
     * @param hourOffset The number of hours to add, or subtract.
     * @return An object keeping the same date and minute and second of this <code>Time</code> object, but with the hour incremented (or decremented) by {@param hourOffset}.
     */
    public Time plusHours(int hourOffset);

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of minutes has been incremented by the argument. A negative argument will still increment the minute.
     *
     * @param minuteOffset The number of minutes to add, or subtract.
     * @return An object keeping the same date and second of this <code>Time</code> object, but with the time incremented (or decremented) by {@param minuteOffset}. The minute offset is changed to milliseconds before addition.
     */
    public Time plusMinutes(long minuteOffset);

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of seconds has been incremented by the argument. A negative argument will still increment the second.
     *
     * @param secondOffset The number of seconds to add, or subtract.
     * @return An object keeping the same date and minute of this <code>Time</code> object, but with the time incremented (or decremented) by {@param secondOffset}. The second offset is changed to milliseconds before addition.
     */
    public Time plusSeconds(long secondOffset);

    /**
     * Creates a new object of class <code>Time</code> with the same information as the current object, except for the number of milliseconds has been incremented by the argument. A negative argument will still increment the millisecond.
     *
     * @param millisecondOffset The number of milliseconds to add, or subtract.
     * @return An object keeping the same date, hour, minute and second of this <code>Time</code> object, but with the time incremented (or decremented) by {@param millisecondOffset}. The milliseconds offset are returned after the <code>TimeOfDay</code> object has been updated. An overflow of milliseconds will increase the seconds, an underflow will decrease the seconds.
     */
    public Time plusMillis(long millisecondOffset);

    /**
     * @param time the <code>Time</code> object to compare time with
     * @return <code>true</code> if <code>this</code> time is (even a single millisecond) after the <code>time</code>.
     */
    public boolean isAfter(Time time);

    /**
     * @param timeOfDay the time to compare time with
     * @return <code>true</code> if time of <code>this</code> is (even a single millisecond) after the time <code>timeOfDay</code>.
     */
    public boolean isAfter(TimeOfDay timeOfDay);

    /**
     * @param hour   the hour to compare time with
     * @param minute the minute to compare time with
     * @return <code>true</code> if time of <code>this</code> is at the most recent minute at least then <code>hour:minute</code> (even a single millisecond).
     */
    public boolean isAfter(int hour, int minute);

    /**
     * @param hour   the hour to compare time with
     * @param minute the minute to compare time with
     * @param second the second to compare time with
     * @return <code>true</code> if time of <code>this</code> is at the most recent second at least then <code>hour:minute:second</code> (even a single millisecond).
     */
    public boolean isAfter(int hour, int minute, int second);

    /**
     * @param time the <code>Time</code> object to compare time with
     * @return <code>true</code> if <code>this</code> time is (even a single millisecond) before the <code>time</code>.
     */
    public boolean isBefore(Time time);

    /**
     * @param timeOfDay the time to compare time with
     * @return <code>true</code> if time of <code>this</code> is (even a single millisecond) before the time <code>timeOfDay</code>.
     */
    public boolean isBefore(TimeOfDay timeOfDay);

    /**
     * @param hour   the hour to compare time with
     * @param minute the minute to compare time with
     * @return <code>true</code> if time of <code>this</code> is at the most recent minute at most then <code>hour:minute</code> (even a single millisecond).
     */
    public boolean isBefore(int hour, int minute);

    /**
     * @param hour   the hour to compare time with
     * @param minute the minute to compare time with
     * @param second the second to compare time with
     * @return <code>true</code> if time of <code>this</code> is at the most recent second at most then <code>hour:minute:second</code> (even a single millisecond).
     */
    public boolean isBefore(int hour, int minute, int second);

    /**
     * @param time the <code>Time</code> object to compare year with
     * @return <code>true</code> if the year of <code>this</code> is after the year of the argument.
     */
    public boolean isLaterYearThan(Time time);

    /**
     * @param time the <code>Time</code> object to compare year with
     * @return <code>true</code> if the year of <code>this</code> is the same year as {@param time}.
     */
    public boolean isSameYearAs(Time time);

    /**
     * @param time the <code>Time</code> object to compare month with
     * @return <code>true</code> if the year and month of <code>this</code> occurred after the same month in the year of the argument
     */
    public boolean isLaterMonthThan(Time time);

    /**
     * @param time the <code>Time</code> object to compare month with
     * @return <code>true</code> if the year and month of <code>this</code> are the same year and month as of the argument
     */
    public boolean isSameMonthAs(Time time);

    /**
     * @param time the <code>Time</code> object to compare day with
     * @return <code>true</code> if the year, month and day of <code>this</code> occurred after the same day in the year and month of the <code>Date</code>
     */
    public boolean isLaterDayThan(Time time);

    /**
     * @param time the <code>Time</code> object to compare day with
     * @return <code>true</code> if the year, month and day of <code>this</code> are the same day as {@param time}
     */
    public boolean isSameDayAs(Time time);

    /**
     * @param time the time to compare hour with
     * @return <code>true</code> if the hour of this object occurred after the hour of the argument in the same day.
     */
    public boolean isLaterHourThan(Time time);

    /**
     * @param time the time to compare hour with
     * @return <code>true</code> if <code>this</code> object and {@param time} are the same hour of the same day.
     */
    public boolean isSameHourAs(Time time);

    /**
     * @param time the time to compare minute with
     * @return <code>true</code> if the object occurred after the minute of the given time.
     */
    public boolean isLaterMinuteThan(Time time);

    /**
     * @param time the time to compare minute with
     * @return <code>true</code> if the object occurred in the same minute as {@param time}.
     */
    public boolean isSameMinuteAs(Time time);

    /**
     * @param time the time to compare second with
     * @return <code>true</code> if the second of this object occurred after the second of {@param time} at the same minute, hour and day.
     */
    public boolean isLaterSecondThan(Time time);

    /**
     * @param time the time to compare second with
     * @return <code>true</code> if <code>this</code> and {@param time} are at the same second, minute, hour and day.
     */
    public boolean isSameSecondAs(Time time);

    /**
     * Compares the specified object with this <code>Time</code>
     * for equality.  Returns <code>true</code> only if the specified
     * object is also a <code>Time</code> object, and contains the same
     * point in time expressed to milliseconds precision.
     *
     * @param obj the object to compare with.
     * @return <code>true</code> if the objects are of the same type
     * and represent the same point in time; <code>false</code>
     * otherwise.
     */
    public boolean equals(Object obj);

    /**
     * Must agree with equals. Two Time objects that are equal must return the same hash.
     */
    public int hashCode();

    public TimeFormatter iso();

    public TimeFormatter eur();

    public TimeFormatter us();

    /**
     * Prints date in minimal format (in the format yyyyMMddHHmmss)
     *
     * @return The date in format yyyyMMddHHmmss as a string object
     */
    public String serialize();

    /**
     * The no-argument form leaves the time zone to the implementation. Use the overload to choose
     * the zone explicitly.
     */
    public Date toJavaUtilDate();

    public Date toJavaUtilDate(TimeZone timeZone);

    /**
     * Prints the object in back-up format (that is, in the format yyyy-MM-dd HH:mm:ss.SSS)
     *
     * @return "yyyy-MM-dd HH:mm:ss.SSS"
     */
    public String toString();

    /**
     * toLong and pack give two separate long encodings. Read a value back with the matching
     * TimeFactory method: fromLong for toLong and unpack for pack.
     */
    public long toLong();

    public long pack();

}
