package org.cymeza.time;

/**
 * The months in calendar order, numbered from 1 for JANUARY to 12 for DECEMBER.
 */
public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /**
     * A num outside 1 to 12 throws ArrayIndexOutOfBoundsException.
     */
    public static Month fromNum(int num) {
        return values()[num - 1];
    }

    public int toNum() {
        return ordinal() + 1;
    }
}
