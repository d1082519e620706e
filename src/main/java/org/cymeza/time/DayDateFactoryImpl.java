package org.cymeza.time;

/**
 * Reads the clock and checks the fields through TimeFactoryImpl, taking the date part of the Time
 * it gives.
 */
class DayDateFactoryImpl implements DayDateFactory {

    /**
     * The clock is read through Time.factory, so the date always agrees with a Time taken the same
     * way.
     */
    public DayDate now() {
        return Time.factory.now().getDate();
    }

    public DayDate utc() {
        return Time.factory.utc().getDate();
    }

    public DayDate getDefault() {
        return now();
    }

    public DayDate deserialize(String str) throws IllegalArgumentException {
        // Exactly the 8 characters yyyyMMdd that serialize() writes.
        final DayDate date = str == null || str.length() != 8 ? null : parse(str);
        // A string of the right length that names no real day lands here too, e.g. "20230229".
        if (date == null)
            throw new IllegalArgumentException("The serialization string " + str + " is not correct");
        return date;
    }

    /**
     * A field that is not a number gives null, just as an impossible day does, rather than
     * throwing.
     */
    public DayDate parse(String year, String month, String day) {
        try {
            return parse(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Midnight only completes the Time; the date part alone is kept, and an invalid day such as
     * 2023-02-29 stays null.
     */
    public DayDate parse(int year, int month, int day) {
        return dateOf(Time.factory.parse(year, month, day, 0, 0, 0));
    }

    /**
     * Accepts "yyyy-MM-dd" or "yyyyMMdd", as TimeFactory.parse(String date, ...) does.
     */
    public DayDate parse(String date) {
        return dateOf(Time.factory.parse(date, 0, 0, 0));
    }

    public DayDate fromInt(int date) throws IllegalArgumentException {
        // Years 1000 to 9999 give exactly 8 digits; any other width is rejected by deserialize.
        return deserialize(Integer.toString(date));
    }

    /**
     * A null from the Time factory is passed on unchanged, so a bad input gives null and never
     * NullPointerException.
     */
    private static DayDate dateOf(Time time) {
        return time == null ? null : time.getDate();
    }
}
