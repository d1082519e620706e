package org.cymeza.time;

import java.util.Date;
import java.util.TimeZone;

/**
 * Factory for creating <code>Time</code> objects.
 * The <code>TimeFactory</code> is obtained through the following statement:
 * <pre>
 *     TimeFactory factory = Time.factory;
 * </pre>
 *
 */
public interface TimeFactory {

    /**
     * Gets time according to current default time zone set at the JVM.
     *
     * @return a new <code>Time</code> object that represents the current moment in time according to the current time zone.
     */
    public Time now();


    /**
     * @return a new <code>Time</code> object that represents the current moment in time according to UTC time.
     */
    public Time utc();


    /**
     * Same as {@link #now() now()}.
     *
     * @return <code>now()</code>
     */
    public Time getDefault();


    /**
     * Combines a date that already exists with a time of day.
     */
    public Time create(DayDate date, TimeOfDay timeOfDay);


    /**
     * Takes the yyyyMMddHHmmss text produced by Time.serialize.
     */
    public Time deserialize(String time) throws IllegalArgumentException;


    public Time parse(String year, String month, String day, String hour, String minute, String second);

    public Time parse(int year, int month, int day, int hour, int minute, int second);


    public Time parse(String year, String month, String day, String hour, String minute, String second, String millis);

    public Time parse(int year, int month, int day, int hour, int minute, int second, int millis);


    /**
     * These overloads take the whole date as one string, yyyy-MM-dd or yyyyMMdd, then the hour,
     * minute, second and, in the longer form, the millis.
     */
    public Time parse(String date, String hour, String minute, String second);

    public Time parse(String date, int hour, int minute, int second);


    public Time parse(String date, String hour, String minute, String second, String millis);

    public Time parse(String date, int hour, int minute, int second, int millis);


    public Time parse(String date, TimeOfDay timeOfDay);


    public Time parse(DayDate date, String hour, String minute, String second);

    public Time parse(DayDate date, int hour, int minute, int second);


    public Time parse(DayDate date, String hour, String minute, String second, String millis);

    public Time parse(DayDate date, int hour, int minute, int second, int millis);


    public Time parse(String time);


    public Time fromJavaUtilDate(Date date);


    public Time fromJavaUtilDate(Date date, TimeZone timeZone);


    /**
     * Reverses Time.toLong. Do not pass values produced by pack.
     */
    public Time fromLong(long time) throws IllegalArgumentException;


    /**
     * Reverses Time.pack. Do not pass values produced by toLong.
     */
    public Time unpack(long time) throws IllegalArgumentException;


}
