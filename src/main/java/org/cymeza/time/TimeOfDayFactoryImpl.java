package org.cymeza.time;

/**
 * Reads the clock and checks the fields through TimeFactoryImpl, taking the time of day of the
 * Time it gives. The parse overloads take hour, minute, second and, in the longer forms, millis.
 */
class TimeOfDayFactoryImpl implements TimeOfDayFactory {

  /**
   * Any valid date serves, as only the time of day of the parsed Time is kept.
   */
  private static final String DATE = "20000101";

  @Override
  public TimeOfDay now() {
    return Time.factory.now().getTimeOfDay();
  }

  @Override
  public TimeOfDay utc() {
    return Time.factory.utc().getTimeOfDay();
  }

  @Override
  public TimeOfDay getDefault() {
    return now();
  }

  @Override
  public TimeOfDay deserialize(String serialized) throws IllegalArgumentException {
    // Exactly the 9 characters HHmmssSSS that serialize() writes.
    final TimeOfDay time = serialized == null || serialized.length() != 9 ? null : parse(serialized);
    // A nine-character string that names no time of day lands here too, e.g. "240000000" with hour
    // 24.
    if (time == null)
      throw new IllegalArgumentException("The serialization string " + serialized + " is not correct");
    return time;
  }

  @Override
  public TimeOfDay parse(String hour, String minute, String second) {
    // With the date fixed, only the time fields decide whether the result is null.
    return timeOfDayOf(Time.factory.parse(DATE, hour, minute, second));
  }

  @Override
  public TimeOfDay parse(int hour, int minute, int second) {
    return timeOfDayOf(Time.factory.parse(DATE, hour, minute, second));
  }

  @Override
  public TimeOfDay parse(String hour, String minute, String second, String millis) {
    return timeOfDayOf(Time.factory.parse(DATE, hour, minute, second, millis));
  }

  @Override
  public TimeOfDay parse(int hour, int minute, int second, int millis) {
    return timeOfDayOf(Time.factory.parse(DATE, hour, minute, second, millis));
  }

  /**
   * Takes HHmmss, HHmmssSSS, HH:mm:ss or HH:mm:ss.SSS, the time forms of TimeFactory.parse(String).
   */
  @Override
  public TimeOfDay parse(String compactTime) {
    // One space between the date and the time is the layout the Time parser reads, as in "20000101
    // 130507".
    return timeOfDayOf(Time.factory.parse(DATE + " " + compactTime));
  }

  @Override
  public TimeOfDay fromInt(int integerTime) throws IllegalArgumentException {
    // Decoded field by field, as toInt() packs them: HHmmssSSS, e.g. 93000005 is 09:30:00.005.
    final TimeOfDay time = parse(integerTime / 10000000, integerTime / 100000 % 100,
        integerTime / 1000 % 100, integerTime % 1000);
    // Fields out of range give null: 136007250 has minute 60, and -1 decodes to millis -1.
    if (time == null)
      throw new IllegalArgumentException("The integer " + integerTime + " is not a time of day");
    return time;
  }

  /**
   * A null from the Time factory is passed on, so bad fields give null rather than
   * NullPointerException.
   */
  private static TimeOfDay timeOfDayOf(Time time) {
    return time == null ? null : time.getTimeOfDay();
  }

}
