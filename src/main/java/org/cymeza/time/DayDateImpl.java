/*
 * Stores a calendar day as year, month and day, and does date arithmetic by converting to and from
 * a day count. offset turns a date into days since 1000-01-01 and fromOffset turns such a count
 * back, so plusDays and getDayOfWeek go through that count. plusYears and plusMonths shift the
 * fields directly and clamp the day to the target month's length through getMaxDay and isLeapYear.
 * Arithmetic results are range-checked to years 1000 to 9999, and comparison, equality and hashing
 * all use the yyyyMMdd integer from toInt.
 */
package org.cymeza.time;

class DayDateImpl implements DayDate {

    /**
     * Day count of 9999-12-31, the largest result plusDays accepts; count zero is 1000-01-01.
     */
    static final int MAX_OFFSET = offset((short) 9999, (byte) 12, (byte) 31);


    /**
     * Read directly by the formatters in this package; the constructor stores all three as given
     * without checking them.
     */
    final short year;
    final byte month;
    final byte day;

    DayDateImpl(short year, byte month, byte day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public DayOfWeek getDayOfWeek() {
        return getDayOfWeek(year, month, day);
    }

    public int year() {
        return year;
    }

    public Month month() {
        return Month.fromNum(month);
    }

    public int day() {
        return day;
    }

    /**
     * Keeps the month and clamps the day, so 2016-02-29 plus one year gives 2017-02-28; a result
     * year outside 1000-9999 throws TimeOutOfRangeException.
     */
    public DayDate plusYears(int offset) {

        return new DayDateImpl(
                addYearGetNewYear(year, offset),
                addYearGetNewMonth(year, month, offset),
                addYearGetNewDay(year, month, day, offset)
        );
    }

    /**
     * Each field is computed separately from the original fields with the same offset; 2016-01-31
     * plus one month gives 2016-02-29 because the day is clamped.
     */
    public DayDate plusMonths(int offset) {

        return new DayDateImpl(
                addMonthGetNewYear(year, month, offset),
                addMonthGetNewMonth(month, offset),
                addMonthGetNewDay(year, month, day, offset)
        );
    }

    public DayDate plusDays(int offset) {
        return plusDays(year, month, day, offset);
    }

    static DayDateImpl plusDays(short year, byte month, byte day, int offset) {


        // Going through the absolute day count lets fromOffset handle month ends, year ends and
        // leap days without special cases.
        int newOffset = offset(year, month, day) + offset;

        if (newOffset < 0 || newOffset > MAX_OFFSET) {
            throw new TimeOutOfRangeException("The given offset results in a date that is out of range. Correct range is 1000-01-01--9999-12-31");
        }

        return fromOffset(newOffset);
    }

    public boolean isLaterYearThan(DayDate date) {
        return year > date.year();
    }

    public boolean isSameYearAs(DayDate date) {
        return year == date.year();
    }

    public boolean isLaterMonthThan(DayDate date) {
        return (year > date.year()) || (year == date.year() && month > date.month().toNum());
    }

    public boolean isSameMonthAs(DayDate date) {
        return year == date.year() && month() == date.month();
    }

    public int compareTo(DayDate other) {
        // yyyyMMdd integers sort in date order, and for four-digit years their difference stays
        // far from int overflow.
        return this.toInt() - other.toInt();
    }

    public DayDateFormatter iso() {
        return new DayDateFormatterIsoImpl(this);
    }

    public DayDateFormatter eur() {
        return new DayDateFormatterEurImpl(this);
    }

    public DayDateFormatter us() {
        return new DayDateFormatterUsImpl(this);
    }

    /**
     * Prints date in minimal format (in the format yyyyMMdd)
     *
     * @return The date in format yyyyMMdd as a string object
     */
    public String serialize() {
        return iso().formatCompactDate();
    }

    /**
     * Prints date in back-up format (that is, in the format yyyy-MM-dd)
     *
     * @return The date in format yyyy-MM-dd as a string object
     */
    @Override
    public String toString() {
        return iso().formatDate();
    }

    public int toInt() {
        // Example: 2016-03-07 gives 20160307; month and day stay below 100, so the digits never
        // mix and numeric order is date order.
        return (year * 10_000) + (month * 100) + day;
    }

    @Override
    public int hashCode() {
        return toInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DayDate)) {
            return false;
        }
        DayDate date = (DayDate) obj;
        // Any DayDate with the same toInt value is equal, whatever its class, which keeps equals
        // consistent with hashCode and compareTo.
        return this.toInt() == date.toInt();
    }

    /**
     * The year terms add 365 per whole year, plus one leap day per multiple of 4 in 1000..year-1,
     * minus each multiple of 100 there, plus each multiple of 400 from 1200 on. For 1005 that is
     * 1825 + 2 - 1 + 0 = 1826, since 1004 is leap and 1000 is not.
     */
    static int offset(short year, byte month, byte day) {

        int offset = 0;

        offset += 365 * (year - 1000);
        offset += 1 * ((year - 1001 + 4) / 4);
        offset -= 1 * ((year - 1001 + 100) / 100);
        offset += 1 * ((year - 1201 + 400) / 400); // starting 1200 first leap year of 400's

        // The fall-through is required: each case adds the length of the month before it and drops
        // to the next lower case, so March gets 28 or 29 plus 31. January matches no case and adds
        // nothing.
        switch (month) {
            case 12:
                offset += 30;
            case 11:
                offset += 31;
            case 10:
                offset += 30;
            case 9:
                offset += 31;
            case 8:
                offset += 31;
            case 7:
                offset += 30;
            case 6:
                offset += 31;
            case 5:
                offset += 30;
            case 4:
                offset += 31;
            case 3:
                offset += isLeapYear(year) ? 29 : 28;
            case 2:
                offset += 31;
        }

        // Day is 1-based, so 1000-03-01 ends at 59.
        offset += day - 1;

        return offset;
    }

    static DayDateImpl fromOffset(int offset) {

        // The added constant equals 999*365 + 999/4 - 999/100 + 999/400, the days in years 1 to
        // 999, matching the formula used below to remove whole years.
        int offset0 = offset + 364635 + 249 - 9 + 2; // days counted from 0001-01-01

        // The divisor is the 146097 days of a 400-year cycle. offset0*400 peaks near 1.46 billion
        // at 9999-12-31, inside int range. The estimate can be one year short, so the check bumps
        // it when the days in years 1..year already reach offset0. For offset 59, offset0 is
        // 364936: the estimate is 1000, and 365242 exceeds 364936, so the year stays 1000.
        short year = (short) (1 + (offset0 * 400 / (365 * 400 + 400 / 4 - 400 / 100 + 400 / 400)));
        if (year * 365 + (year / 4) - (year / 100) + (year / 400) <= offset0) {
            year++;
        }

        // Leaves the zero-based day within the year: 364936 - 364877 = 59.
        offset0 = offset0 - ((year - 1) * 365 + ((year - 1) / 4) - ((year - 1) / 100) + ((year - 1) / 400));

        byte month;
        byte day;

        // Each test compares against the summed lengths of the months so far; day 59 of a non-leap
        // year fails the 31 and 59 limits and becomes March 1.
        if (offset0 < 31) {
            month = 1;
            day = (byte) (offset0 + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28)) {
            month = 2;
            day = (byte) (offset0 - 31 + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31) {
            month = 3;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28)) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30) {
            month = 4;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31) {
            month = 5;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30) {
            month = 6;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31) {
            month = 7;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31) {
            month = 8;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31 + 30) {
            month = 9;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31) {
            month = 10;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31 + 30) + 1);
        } else if (offset0 < 31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30) {
            month = 11;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31) + 1);
        } else {
            month = 12;
            day = (byte) (offset0 - (31 + (isLeapYear(year) ? 29 : 28) + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30) + 1);
        }

        return new DayDateImpl(year, month, day);
    }

    static DayOfWeek getDayOfWeek(short year, byte month, byte day) {
        // Offset 0, 1000-01-01, maps to Wednesday and each later day moves one place on; a date
        // before 1000 gives a negative remainder and reaches the exception.
        int offset = offset(year, month, day);
        switch (offset % 7) {
            case 0:
                return DayOfWeek.WEDNESDAY;
            case 1:
                return DayOfWeek.THURSDAY;
            case 2:
                return DayOfWeek.FRIDAY;
            case 3:
                return DayOfWeek.SATURDAY;
            case 4:
                return DayOfWeek.SUNDAY;
            case 5:
                return DayOfWeek.MONDAY;
            case 6:
                return DayOfWeek.TUESDAY;
            default:
                throw new IllegalStateException("Unknown day of week: " + offset % 7 + ". This should never happen!");
        }
    }

    /**
     * Both bounds are inclusive.
     */
    static void checkYearRange(int year) throws TimeOutOfRangeException {
        if (year < 1000 || year > 9999) {
            throw new TimeOutOfRangeException("The year has to be within the range 1000-9999");
        }
    }

    static short addYearGetNewYear(short year, int offset) throws TimeOutOfRangeException {
        // The sum is checked as an int before narrowing, so a year beyond short range is rejected
        // rather than wrapped.
        int newYear = year + offset;
        checkYearRange(newYear);
        return (short) newYear;
    }

    static byte addYearGetNewMonth(short year, byte month, int offset) {
        return month;
    }

    static byte addYearGetNewDay(short year, byte month, byte day, int offset) {
        // Recomputes the target year, with its range check, so February 29 clamps to 28 in a
        // non-leap target year.
        short newYear = addYearGetNewYear(year, offset);
        byte maxDay = getMaxDay(newYear, month);
        return day > maxDay ? maxDay : day;
    }

    static short addMonthGetNewYear(short year, byte month, int offset) {
        // Both / and % truncate toward zero, so the leftover months can push the month below 1 or
        // above 12, which borrows or carries a year. Month 2 with offset -3 gives newMonth -1, one
        // year back; month 11 with offset 3 gives 14, one year forward.
        int yearOffset = offset / 12;
        int newMonth = month + (offset % 12);

        if (newMonth < 1) {
            yearOffset--;
        } else if (newMonth > 12) {
            yearOffset++;
        }

        return addYearGetNewYear(year, yearOffset);
    }

    static byte addMonthGetNewMonth(byte month, int offset) {
        // Java's % keeps the dividend's sign, so adding 12 and taking % 12 again maps negatives
        // into 0-11: month 2, offset -3 gives (-2 % 12 + 12) % 12 + 1 = 11.
        return (byte) ((((month + offset - 1) % 12) + 12) % 12 + 1);
    }

    static byte addMonthGetNewDay(short year, byte month, byte day, int offset) {
        short newYear = addMonthGetNewYear(year, month, offset);
        byte newMonth = addMonthGetNewMonth(month, offset);
        byte maxDay = getMaxDay(newYear, newMonth);

        return day > maxDay ? maxDay : day;
    }

    /**
     * Any month outside 1-12 throws IllegalStateException.
     */
    static byte getMaxDay(short year, byte month) throws IllegalStateException {
        switch (month) {
            case 1:
                return 31;
            case 2:
                return (byte) (isLeapYear(year) ? 29 : 28);
            case 3:
                return 31;
            case 4:
                return 30;
            case 5:
                return 31;
            case 6:
                return 30;
            case 7:
                return 31;
            case 8:
                return 31;
            case 9:
                return 30;
            case 10:
                return 31;
            case 11:
                return 30;
            case 12:
                return 31;
            default:
                throw new IllegalStateException("Unknown month number: " + month);
        }
    }

    /**
     * Gregorian rule: a century year is leap only when divisible by 400, so 2000 is leap and 1900
     * is not.
     */
    static boolean isLeapYear(short year) {
        if (year % 400 == 0) {
            return true;
        }

        if (year % 100 == 0) {
            return false;
        }

        if (year % 4 == 0) {
            return true;
        }

        return false;
    }
}
