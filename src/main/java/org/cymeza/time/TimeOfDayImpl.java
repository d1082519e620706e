/*
 * Holds hour, minute, second and millisecond in final narrow fields and never mutates them;
 * arithmetic returns new instances. The plus methods derive each field separately from the
 * original values: millisecond carries become a second offset, second carries a minute offset and
 * minute carries an hour offset through the TimeImpl helpers. Only the resulting hour is
 * range-checked, so arithmetic crossing midnight throws rather than wrapping. Ordering, equality
 * and hashing all go through toInt.
 */
package org.cymeza.time;

class TimeOfDayImpl implements TimeOfDay {

  /**
   * The constructor stores values without checks; toInt keeps fields in separate decimal digits
   * only while millis stays below 1000 and second and minute below 100.
   */
  final byte hour;
  final byte minute;
  final byte second;
  final short millis;

  TimeOfDayImpl(byte hour, byte minute, byte second, short millis) {
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.millis = millis;
  }

  @Override
  public int hour() {
    return hour;
  }

  @Override
  public int minute() {
    return minute;
  }

  @Override
  public int second() {
    return second;
  }

  @Override
  public int millis() {
    return millis;
  }

  @Override
  public TimeOfDay plusHours(int offset) {
    // Throws TimeOutOfRangeException when the hour leaves 0–23, e.g. 22:15 plusHours(3) yields 25
    // and throws; there is no wrap-around.
    return new TimeOfDayImpl(addHoursGetNewHour(hour, offset), minute, second, millis);
  }

  @Override
  public TimeOfDay plusMinutes(int offset) {
    // Hour and minute are computed independently from the original fields; the hour helper asks
    // TimeImpl for the whole hours the minute offset carries and adds them with the range check.
    return new TimeOfDayImpl(addMinutesGetNewHour(hour, minute, offset), TimeImpl.addMinutesGetNewMinute(minute, offset), second, millis);
  }

  @Override
  public TimeOfDay plusSeconds(int offset) {
    // Same pattern one level down: the second carry becomes a minute offset that feeds both the
    // minute and the hour derivation.
    return new TimeOfDayImpl(addSecondsGetNewHour(hour, minute, second, offset), addSecondsGetNewMinute(minute, second, offset), TimeImpl.addSecondsGetNewSecond(second, offset), millis);
  }

  @Override
  public TimeOfDay plusMillis(int offset) {
    // Arguments are evaluated left to right, so an hour overflow throws before the other
    // components are computed or an instance is created.
    return new TimeOfDayImpl(addMillisGetNewHour(hour, minute, second, millis, offset), addMillisGetNewMinute(minute, second, millis, offset), addMillisGetNewSecond(second, millis, offset), TimeImpl.addMillisGetNewMillis(millis, offset));
  }

  @Override
  public boolean isAfter(int hours, int minutes) {
    // Inclusive on the minute: 10:30 isAfter(10, 30) is true while isBefore(10, 30) is false, so
    // exactly one of the pair holds; seconds and millis are ignored.
    if (hour > hours) return true;
    if (hour == hours && minute >= minutes) return true;
    return false;
  }

  @Override
  public boolean isAfter(int hours, int minutes, int seconds) {
    // Likewise inclusive on the second and complementary to the three-argument isBefore; millis
    // are ignored.
    if (hour > hours) return true;
    if (hour == hours && minute > minutes) return true;
    if (hour == hours && minute == minutes && second >= seconds) return true;
    return false;
  }

  @Override
  public boolean isBefore(int hours, int minutes) {
    if (hour < hours) return true;
    if (hour == hours && minute < minutes) return true;
    return false;
  }

  @Override
  public boolean isBefore(int hours, int minutes, int seconds) {
    if (hour < hours) return true;
    if (hour == hours && minute < minutes) return true;
    if (hour == hours && minute == minutes && second < seconds) return true;
    return false;
  }

  @Override
  public boolean isLaterHourThan(TimeOfDay time) {
    // Strict comparisons at a fixed precision ignore finer fields: 10:59 is not a later hour than
    // 10:00, but is a later minute.
    return hour > time.hour();
  }

  @Override
  public boolean isSameHourAs(TimeOfDay time) {
    return hour == time.hour();
  }

  @Override
  public boolean isLaterMinuteThan(TimeOfDay time) {
    return hour > time.hour() || (hour == time.hour() && minute > time.minute());
  }

  @Override
  public boolean isSameMinuteAs(TimeOfDay time) {
    return hour == time.hour() && minute == time.minute();
  }

  @Override
  public boolean isLaterSecondThan(TimeOfDay time) {
    return hour > time.hour() || (hour == time.hour() && minute > time.minute()) || (hour == time.hour() && minute == time.minute() && second > time.second());
  }

  @Override
  public boolean isSameSecondAs(TimeOfDay time) {
    return hour == time.hour() && minute == time.minute() && second == time.second();
  }

  @Override
  public int compareTo(TimeOfDay other) {
    // Subtraction cannot overflow because both encodings are non-negative and at most 235959999
    // for in-range fields; only the sign matters.
    return toInt() - other.toInt();
  }

  @Override
  public TimeOfDayFormatter iso() {
    // iso, eur and us each wrap this instance in a new TimeOfDayFormatterImpl built the same way.
    return new TimeOfDayFormatterImpl(this);
  }

  @Override
  public TimeOfDayFormatter eur() {
    return new TimeOfDayFormatterImpl(this);
  }

  @Override
  public TimeOfDayFormatter us() {
    return new TimeOfDayFormatterImpl(this);
  }

  @Override
  public String serialize() {
    // Uses the compact long ISO form, while toString uses the non-compact long form.
    return iso().formatCompactLongTime();
  }

  @Override
  public String toString() {
    return iso().formatLongTime();
  }

  @Override
  public int toInt() {
    // Packs fields as decimal digits HHMMSSmmm, e.g. 13:05:07.042 gives 130000000 + 500000 + 7000
    // + 42 = 130507042; the bytes are promoted to int before multiplying.
    return hour * 10000000 + minute * 100000 + second * 1000 + millis;
  }

  @Override
  public int hashCode() {
    // Consistent with equals, which also compares toInt.
    return toInt();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Accepts any TimeOfDay implementation and compares encodings, so equal fields mean equal
    // objects across classes.
    if (!(obj instanceof TimeOfDay)) return false;
    return toInt() == ((TimeOfDay) obj).toInt();
  }

  private static void checkHourRange(int hour) {
    // In this class only the hour is checked.
    if (hour < 0 || hour > 23) {
      throw new TimeOutOfRangeException("The hour has to be within the range 0 - 23");
    }
  }

  private static byte addHoursGetNewHour(byte hour, int offset) {
    // The sum is taken as int so an out-of-range result is caught before the narrowing cast could
    // wrap it.
    int newHour = hour + offset;
    checkHourRange(newHour);
    return (byte) newHour;
  }

  private static byte addMinutesGetNewHour(byte hour, byte minute, long offset) {
    // Offsets travel as long, but the hour carry comes back as int.
    int hourOffset = TimeImpl.addMinutesGetHourOffset(minute, offset);
    return addHoursGetNewHour(hour, hourOffset);
  }

  private static byte addSecondsGetNewHour(byte hour, byte minute, byte second, long offset) {
    long minuteOffset = TimeImpl.addSecondsGetMinuteOffset(second, offset);
    return addMinutesGetNewHour(hour, minute, minuteOffset);
  }

  private static byte addSecondsGetNewMinute(byte minute, byte second, long offset) {
    long minuteOffset = TimeImpl.addSecondsGetMinuteOffset(second, offset);
    return TimeImpl.addMinutesGetNewMinute(minute, minuteOffset);
  }

  private static byte addMillisGetNewHour(byte hour, byte minute, byte second, short millis, long offset) {
    // Millisecond carry becomes a second offset, which the second-level helper carries on into
    // minutes and hours.
    long secondOffset = TimeImpl.addMillisGetSecondOffset(millis, offset);
    return addSecondsGetNewHour(hour, minute, second, secondOffset);
  }

  private static byte addMillisGetNewMinute(byte minute, byte second, short millis, long offset) {
    long secondOffset = TimeImpl.addMillisGetSecondOffset(millis, offset);
    return addSecondsGetNewMinute(minute, second, secondOffset);
  }

  private static byte addMillisGetNewSecond(byte second, short millis, long offset) {
    long secondOffset = TimeImpl.addMillisGetSecondOffset(millis, offset);
    return TimeImpl.addSecondsGetNewSecond(second, secondOffset);
  }

}
