/*
 * Builds time strings from the hour, minute, second and millis fields of one TimeOfDayImpl, read
 * on each call. Longer forms extend shorter ones: the short form has hours and minutes, the plain
 * form adds seconds and the long form adds millis.
 */
package org.cymeza.time;

/**
 * Formats as hour, minute, second and millis, each zero-padded to two digits, or three for millis.
 */
class TimeOfDayFormatterImpl implements TimeOfDayFormatter {

  private final TimeOfDayImpl time;

  TimeOfDayFormatterImpl(TimeOfDayImpl time) {
    this.time = time;
  }

  public String formatCompactTime() {
    return formatCompactShortTime() + (time.second < 10 ? "0" : "") + time.second;
  }

  public String formatCompactLongTime() {
    // Millis get two zeros below 10 and one below 100, so 5 prints as 005 and 50 as 050.
    return formatCompactTime() + (time.millis < 100 ? (time.millis < 10 ? "00" : "0") : "") + time.millis;
  }

  public String formatCompactShortTime() {
    return (time.hour < 10 ? "0" : "") + time.hour + (time.minute < 10 ? "0" : "") + time.minute;
  }

  public String formatTime() {
    return formatShortTime() + ":" + (time.second < 10 ? "0" : "") + time.second;
  }

  public String formatLongTime() {
    return formatTime() + "." + (time.millis < 100 ? (time.millis < 10 ? "00" : "0") : "") + time.millis;
  }

  public String formatShortTime() {
    return (time.hour < 10 ? "0" : "") + time.hour + ":" + (time.minute < 10 ? "0" : "") + time.minute;
  }

}
