/*
 * Checks TimeOfDay through its factory and methods: that each input form gives the same time, that
 * out-of-range fields give null or an exception, that arithmetic stays within one day, and that
 * comparisons and formatters work field by field. Most checks share 13:05:07.250.
 */
package org.cymeza.time;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeOfDayTest {

  private final TimeOfDayFactory factory = TimeOfDay.factory;
  private final TimeOfDay time = factory.parse(13, 5, 7, 250);

  @Test
  public void factoryMakesTheSameTimeThroughEveryForm() {
    TimeOfDay[] forms = { factory.parse("13", "5", "07", "250"), factory.parse("13:05:07.250"),
        factory.parse("130507250"), factory.deserialize("130507250"), factory.fromInt(130507250) };
    for (TimeOfDay each : forms)
      assertEquals("13:05:07.250", each.toString());
    // Forms without millis set them to zero, as the trailing .000 shows.
    TimeOfDay[] wholeSeconds = { factory.parse(13, 5, 7), factory.parse("13", "5", "7"),
        factory.parse("13:05:07"), factory.parse("130507") };
    for (TimeOfDay each : wholeSeconds)
      assertEquals("13:05:07.000", each.toString());
    // The int has only eight digits because the hour's leading zero is lost; dividing still
    // decodes it: 93000005 / 10000000 = 9, 930 % 100 = 30, 93000 % 100 = 0 and the last three
    // digits give 5 millis.
    assertEquals("09:30:00.005", factory.fromInt(93000005).toString());
    assertFalse(factory.now().isLaterSecondThan(factory.getDefault()));
    assertFalse(factory.utc().isLaterSecondThan(Time.factory.utc().getTimeOfDay()));
  }

  @Test
  public void factoryRejectsFieldsOutOfRange() {
    assertNull(factory.parse(24, 0, 0));
    assertNull(factory.parse(0, 60, 0));
    assertNull(factory.parse(0, 0, 60));
    assertNull(factory.parse(0, 0, 0, 1000));
    assertNull(factory.parse(-1, 0, 0, 0));
    // The minute holds the letter O instead of a zero, so number parsing fails and null comes
    // back.
    assertNull(factory.parse("12", "3O", "00"));
    assertNull(factory.parse("12:30"));
    assertNull(factory.parse("12-30-00"));
    // deserialize needs exactly nine characters, so the six-digit and dotted forms throw though
    // parse accepts them; 240000000 has the right length but an hour of 24.
    for (String bad : new String[] { "130507", "13:05:07.250", "240000000", null })
      assertThrows(IllegalArgumentException.class, () -> factory.deserialize(bad));
    // 136007250 decodes to a minute of 60; -1 leaves zero in the other fields and -1 in the
    // millis.
    for (int bad : new int[] { 240000000, 136007250, -1 })
      assertThrows(IllegalArgumentException.class, () -> factory.fromInt(bad));
  }

  @Test
  public void addsWithinTheDay() {
    assertEquals("15:05:07.250", time.plusHours(2).toString());
    assertEquals("12:55:07.250", time.plusMinutes(-10).toString());
    // 55 minutes less 5 seconds is 3295 seconds, which takes 13:05:07 to 14:00:02 and leaves the
    // millis alone.
    assertEquals("14:00:02.250", time.plusSeconds(55 * 60 - 5).toString());
    assertEquals("13:05:08.150", time.plusMillis(900).toString());
    // Going 251 millis back from .250 borrows one second, giving 06.999.
    assertEquals("13:05:06.999", time.plusMillis(-251).toString());
    final TimeOfDay last = factory.parse(23, 59, 59, 999);
    final TimeOfDay midnight = factory.parse(0, 0, 0, 0);
    // Moving past either end of the day throws rather than wrapping round midnight.
    assertThrows(TimeOutOfRangeException.class, () -> last.plusMillis(1));
    assertThrows(TimeOutOfRangeException.class, () -> last.plusSeconds(1));
    assertThrows(TimeOutOfRangeException.class, () -> last.plusMinutes(1));
    assertThrows(TimeOutOfRangeException.class, () -> last.plusHours(1));
    assertThrows(TimeOutOfRangeException.class, () -> midnight.plusMillis(-1));
    assertThrows(TimeOutOfRangeException.class, () -> midnight.plusHours(-1));
  }

  @Test
  public void compares() {
    assertTrue(time.isAfter(13, 5));
    assertTrue(time.isAfter(13, 5, 7));
    assertFalse(time.isAfter(13, 6));
    assertFalse(time.isBefore(13, 5));
    assertFalse(time.isBefore(13, 5, 7));
    assertTrue(time.isBefore(13, 5, 8));
    assertTrue(time.isBefore(14, 0));
    assertTrue(time.plusHours(1).isLaterHourThan(time));
    assertTrue(time.isSameHourAs(time.plusMinutes(1)));
    assertTrue(time.plusMinutes(1).isLaterMinuteThan(time));
    assertTrue(time.isSameMinuteAs(time.plusSeconds(1)));
    assertTrue(time.plusSeconds(1).isLaterSecondThan(time));
    // One milli moves .250 to .251 within the same second, so this is false although compareTo
    // ranks it later.
    assertFalse(time.plusMillis(1).isLaterSecondThan(time));
    assertTrue(time.isSameSecondAs(time.plusMillis(1)));
    assertTrue(time.compareTo(time.plusMillis(1)) < 0);
    assertEquals(0, time.compareTo(factory.parse(13, 5, 7, 250)));
    assertEquals(factory.parse(13, 5, 7, 250), time);
    assertNotEquals(time.plusMillis(1), time);
  }

  @Test
  public void prints() {
    TimeOfDay early = factory.parse(9, 3, 4, 5);
    // All three styles must print times alike; they differ only in dates.
    for (TimeOfDayFormatter formatter : new TimeOfDayFormatter[] { early.iso(), early.eur(), early.us() }) {
      assertEquals("09:03:04", formatter.formatTime());
      assertEquals("09:03:04.005", formatter.formatLongTime());
      assertEquals("09:03", formatter.formatShortTime());
      assertEquals("090304", formatter.formatCompactTime());
      assertEquals("090304005", formatter.formatCompactLongTime());
      assertEquals("0903", formatter.formatCompactShortTime());
    }
    assertEquals("13:05:07.250", time.toString());
    assertEquals("130507250", time.serialize());
    assertEquals(130507250, time.toInt());
    assertEquals("13:05:07.050", factory.parse(13, 5, 7, 50).toString());
  }
}
