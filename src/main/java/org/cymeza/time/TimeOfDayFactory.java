package org.cymeza.time;

/**
 * Builds time-of-day values from clock readings, strings and integers.
 */
public interface TimeOfDayFactory {

  public TimeOfDay now();

  public TimeOfDay utc();

  public TimeOfDay getDefault();

  public TimeOfDay deserialize(String serialized) throws IllegalArgumentException;

  public TimeOfDay parse(String period, String time, String zone);

  public TimeOfDay parse(int hours, int minutes, int period);

  public TimeOfDay parse(String period, String hours, String minutes, String seconds);

  public TimeOfDay parse(int hours, int minutes, int period, int zone);

  public TimeOfDay parse(String compactTime);

  /**
   * Rejects integers that do not decode to a valid time of day.
   */
  public TimeOfDay fromInt(int integerTime) throws IllegalArgumentException;

}
