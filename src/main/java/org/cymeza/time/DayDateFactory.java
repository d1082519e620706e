package org.cymeza.time;

/**
 * Factory for creating <code>DayDate</code> objects.
 * The <code>DayDateFactory</code> is obtained through the following statement:
 * <pre>
 *     DayDateFactory factory = DayDate.factory;
 * </pre>
 *
 */
public interface DayDateFactory {
    DayDate now();

    DayDate utc();

    DayDate getDefault();

    /**
     * Takes the yyyyMMdd text produced by DayDate.serialize.
     */
    DayDate deserialize(String str) throws IllegalArgumentException;

    DayDate parse(String year, String month, String day);

    DayDate parse(int year, int month, int day);

    DayDate parse(String date);

    /**
     * Takes the yyyyMMdd number produced by DayDate.toInt.
     */
    DayDate fromInt(int date) throws IllegalArgumentException;
}
