/*
 * Declares the ways to obtain a TimeOfDay: clock readings, a default, and construction from
 * numeric or string fields, a compact string, a serialized string or an integer.
 */
package org.cymeza.time;

public interface TimeOfDayFactory {

  public TimeOfDay now();

  public TimeOfDay utc();

  public TimeOfDay getDefault();

  /**
   * IllegalArgumentException is unchecked, so these throws clauses inform callers without forcing
   * them to catch.
   */
  public TimeOfDay deserialize(String serialized) throws IllegalArgumentException;

  public TimeOfDay parse(String hour, String minute, String second);

  public TimeOfDay parse(int hour, int minute, int second);

  public TimeOfDay parse(String hour, String minute, String second, String millis);

  public TimeOfDay parse(int hour, int minute, int second, int millis);

  public TimeOfDay parse(String compactTime);

  public TimeOfDay fromInt(int integerTime) throws IllegalArgumentException;

}
