/*
 * Declares an immutable-style time-of-day value with hour, minute, second and millisecond
 * accessors, offset arithmetic, comparisons against raw fields and other instances, three
 * formatter views, string serialization and a packed integer form. Instances come from the shared
 * factory constant, and equality, hashing and ordering are declared so implementations can base
 * them on that integer form.
 */
package org.cymeza.time;

import java.io.Serializable;

public interface TimeOfDay extends Comparable<TimeOfDay>, Serializable {

  /**
   * Interface fields are implicitly static and final, so every caller shares this one factory
   * instance, created when the interface is initialized.
   */
  public final static TimeOfDayFactory factory = new TimeOfDayFactoryImpl();

  public int hour();

  public int minute();

  public int second();

  public int millis();

  public TimeOfDay plusHours(int hours);

  public TimeOfDay plusMinutes(int minutes);

  public TimeOfDay plusSeconds(int seconds);

  public TimeOfDay plusMillis(int milliseconds);

  public boolean isAfter(int hours, int minutes);

  public boolean isAfter(int hours, int minutes, int seconds);

  public boolean isBefore(int hours, int minutes);

  public boolean isBefore(int hours, int minutes, int seconds);

  public boolean isLaterHourThan(TimeOfDay time);

  public boolean isSameHourAs(TimeOfDay time);

  public boolean isLaterMinuteThan(TimeOfDay time);

  public boolean isSameMinuteAs(TimeOfDay time);

  public boolean isLaterSecondThan(TimeOfDay time);

  public boolean isSameSecondAs(TimeOfDay time);

  public int hashCode();

  public boolean equals(Object obj);

  public TimeOfDayFormatter iso();

  public TimeOfDayFormatter eur();

  public TimeOfDayFormatter us();

  public String serialize();

  public String toString();

  public int toInt();

}
