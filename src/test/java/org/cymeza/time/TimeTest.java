/*
 * Checks Time through its factory and methods: that every input form, including java.util.Date and
 * the packed long, rebuilds the same value, that bad input gives null or an exception, that
 * arithmetic carries across days, months and years and stops at the range ends, and that
 * comparisons and the three styles print as expected. Most checks share 2024-03-05 14:30:07.045, a
 * Tuesday.
 */
package org.cymeza.time;

import static org.junit.Assert.*;

import java.time.Instant;
import java.time.Year;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class TimeTest {

	/**
	 * Passing this zone makes the Date conversions independent of the machine's default zone.
	 */
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	private final TimeFactory factory = Time.factory;
	private final Time time = factory.parse("2024-03-05 14:30:07.045");

	@Test
	public void factoryMakesTheSameTimeThroughEveryForm() {
		DayDate date = DayDate.factory.parse(2024, 3, 5);
		TimeOfDay timeOfDay = TimeOfDay.factory.parse(14, 30, 7, 45);
		Time[] withMillis = { factory.parse("2024", "3", "5", "14", "30", "7", "45"),
				factory.parse(2024, 3, 5, 14, 30, 7, 45), factory.parse("2024-03-05", "14", "30", "7", "45"),
				factory.parse("20240305", 14, 30, 7, 45), factory.parse("2024-03-05", timeOfDay),
				factory.parse(date, "14", "30", "7", "45"), factory.parse(date, 14, 30, 7, 45),
				factory.parse("20240305 143007045"), factory.create(date, timeOfDay),
				factory.deserialize("20240305143007045"), factory.fromLong(20240305143007045L),
				factory.unpack(time.pack()), factory.fromJavaUtilDate(time.toJavaUtilDate()),
				factory.fromJavaUtilDate(time.toJavaUtilDate(UTC), UTC) };
		for (Time each : withMillis)
			assertEquals("2024-03-05 14:30:07.045", each.toString());
		Time[] wholeSeconds = { factory.parse("2024", "03", "05", "14", "30", "07"),
				factory.parse(2024, 3, 5, 14, 30, 7), factory.parse("2024-03-05", "14", "30", "7"),
				factory.parse("20240305", 14, 30, 7), factory.parse(date, "14", "30", "7"),
				factory.parse(date, 14, 30, 7), factory.parse("2024-03-05 14:30:07"),
				factory.parse("20240305 143007") };
		for (Time each : wholeSeconds)
			assertEquals("2024-03-05 14:30:07.000", each.toString());

		Time now = factory.now();
		// now() is read before getDefault(), so it must not be later; both may fall in the same
		// millisecond, so equality is allowed.
		assertFalse(now.isAfter(factory.getDefault()));
		Time utc = factory.utc();
		assertFalse(utc.isAfter(factory.fromJavaUtilDate(new Date(), UTC)));
		// Only a lower bound can be checked against a running clock.
		assertTrue(utc.year() >= 2024);

		// A Thai default locale must not turn the years into Buddhist ones.
		Locale locale = Locale.getDefault();
		// setDefault changes a JVM-wide setting, so the finally block restores it for the other
		// tests; the expected years come from java.time.Year, which uses the ISO calendar in any
		// locale.
		Locale.setDefault(new Locale("th", "TH"));
		try {
			assertEquals(Year.now().getValue(), factory.now().year());
			assertEquals(Year.now().getValue(), factory.fromJavaUtilDate(new Date()).year());
			assertEquals(Year.now(ZoneOffset.UTC).getValue(), factory.utc().year());
			assertEquals(Year.now(ZoneOffset.UTC).getValue(), factory.fromJavaUtilDate(new Date(), UTC).year());
			// The Z suffix fixes the expected moment in UTC, so it matches toJavaUtilDate(UTC) on
			// any machine.
			assertEquals(Date.from(Instant.parse("2024-03-05T14:30:07.045Z")), time.toJavaUtilDate(UTC));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void factoryRejectsBadInput() {
		assertNull(factory.parse("2023-02-29 10:00:00"));
		// Field parsing returns null for an out-of-range year, while arithmetic that leaves the
		// range throws.
		assertNull(factory.parse(999, 12, 31, 0, 0, 0));
		assertNull(factory.parse(2024, 3, 5, 24, 0, 0));
		assertNull(factory.parse("2024", "3", "5", "1O", "0", "0"));
		assertNull(factory.parse("2024/03/05", 10, 0, 0));
		// Date and time must be separated by one space, so the ISO 8601 T is rejected, as are dots
		// between time fields.
		assertNull(factory.parse("2024-03-05T10:00:00"));
		assertNull(factory.parse("2024-03-05 10.00.00"));
		// The first string has 16 characters, one short of yyyyMMddHHmmssSSS; the second has 17
		// but names 30 February.
		for (String bad : new String[] { "2024030514300704", "20240230143007045", null })
			assertThrows(IllegalArgumentException.class, () -> factory.deserialize(bad));
		// The same 16 digits as a long are rejected too.
		assertThrows(IllegalArgumentException.class, () -> factory.fromLong(2024030514300704L));
	}

	@Test
	public void arithmeticCarriesAcrossDaysMonthsAndYears() {
		Time end = factory.parse("2023-12-31 23:59:59.999");
		// One milli past the last of 2023 carries through every field up to the year.
		assertEquals("2024-01-01 00:00:00.000", end.plusMillis(1).toString());
		assertEquals("2023-12-31 23:59:59.999", factory.parse("2024-01-01 00:00:00.000").plusMillis(-1).toString());
		assertEquals("2024-01-01 00:00:59.999", end.plusSeconds(60).toString());
		// 24 hours and 15 minutes after 2024-02-28 23:59:59.999 pass the leap day and end at
		// 2024-03-01 00:14:59.999.
		assertEquals("2024-03-01 00:14:59.999", factory.parse("2024-02-28 23:59:59.999").plusMinutes(24 * 60 + 15).toString());
		// 24 hours back from 2023-03-01 05:00 reach 28 February, since 2023 has no 29th; 3 more
		// hours give 02:00.
		assertEquals("2023-02-28 02:00:00.000", factory.parse("2023-03-01 05:00:00").plusHours(-27).toString());
		assertEquals("2024-02-29 14:30:07.045", time.plusDays(-5).toString());
		assertEquals("2023-12-05 14:30:07.045", time.plusMonths(-3).toString());
		assertEquals("2025-01-05 14:30:07.045", time.plusMonths(10).toString());
		Time leapDay = factory.parse("2024-02-29 12:00:00");
		// 2025 has no 29 February, so the year step clips to the 28th.
		assertEquals("2025-02-28 12:00:00.000", leapDay.plusYears(1).toString());
		assertEquals("2024-04-30 12:00:00.000", factory.parse("2024-03-31 12:00:00").plusMonths(1).toString());
		assertEquals("2024-02-29 12:00:00.000", factory.parse("2024-01-31 12:00:00").plusMonths(1).toString());
		// 2100 is divisible by 100 but not 400, so it is not a leap year and 28 February is
		// followed by 1 March.
		assertEquals("2100-03-01 12:00:00.000", factory.parse("2100-02-28 12:00:00").plusDays(1).toString());
	}

	@Test
	public void arithmeticStopsAtTheEndsOfTheRange() {
		final Time last = factory.parse("9999-12-31 23:59:59.999");
		final Time first = factory.parse("1000-01-01 00:00:00.000");
		// At both range ends the arithmetic throws instead of wrapping or returning null.
		assertThrows(TimeOutOfRangeException.class, () -> last.plusMillis(1));
		assertThrows(TimeOutOfRangeException.class, () -> last.plusHours(1));
		assertThrows(TimeOutOfRangeException.class, () -> last.plusMonths(1));
		assertThrows(TimeOutOfRangeException.class, () -> first.plusSeconds(-1));
		assertThrows(TimeOutOfRangeException.class, () -> first.plusDays(-1));
		assertThrows(TimeOutOfRangeException.class, () -> first.plusYears(-1));
	}

	@Test
	public void comparesTimes() {
		Time same = factory.parse(2024, 3, 5, 14, 30, 7, 45);
		Time later = time.plusMillis(1);
		assertFalse(time.isAfter(same));
		assertFalse(time.isBefore(same));
		assertTrue(later.isAfter(time));
		assertTrue(time.isBefore(later));
		assertFalse(time.isAfter(same.getTimeOfDay()));
		assertFalse(time.isBefore(same.getTimeOfDay()));
		assertTrue(later.isAfter(time.getTimeOfDay()));
		assertTrue(time.isBefore(later.getTimeOfDay()));
		// 14:30:07 with no millis is earlier than 14:30:07.045, so the time is after it and not
		// before it.
		assertTrue(time.isAfter(14, 30));
		assertTrue(time.isAfter(14, 30, 7));
		assertFalse(time.isBefore(14, 30, 7));
		assertTrue(time.isBefore(14, 31));
		assertTrue(time.isBefore(14, 30, 8));
		assertFalse(time.isAfter(15, 0));

		assertTrue(time.plusYears(1).isLaterYearThan(time));
		assertTrue(time.isSameYearAs(time.plusMonths(1)));
		assertTrue(time.plusMonths(1).isLaterMonthThan(time));
		assertTrue(time.isSameMonthAs(time.plusDays(1)));
		assertTrue(time.plusDays(1).isLaterDayThan(time));
		assertTrue(time.isSameDayAs(time.plusHours(1)));
		assertTrue(time.plusHours(1).isLaterHourThan(time));
		assertTrue(time.isSameHourAs(time.plusMinutes(1)));
		assertTrue(time.plusMinutes(1).isLaterMinuteThan(time));
		assertTrue(time.isSameMinuteAs(time.plusSeconds(1)));
		assertTrue(time.plusSeconds(1).isLaterSecondThan(time));
		assertTrue(time.isSameSecondAs(later));
		// later is one milli ahead in the same second, so it is not in a later second though
		// compareTo ranks it higher.
		assertFalse(later.isLaterSecondThan(time));
		// plusYears(2).plusMonths(-11) lands on 2025-04-05, a month after 2025-03-05, so the first
		// date is not on a later day.
		assertFalse(time.plusYears(1).isLaterDayThan(time.plusYears(2).plusMonths(-11)));

		assertEquals(0, time.compareTo(same));
		assertTrue(time.compareTo(later) < 0);
		assertTrue(later.compareTo(time) > 0);
		assertEquals(same, time);
		// Equal times must hash alike, as equals requires for hash-based collections.
		assertEquals(same.hashCode(), time.hashCode());
		assertNotEquals(later, time);
	}

	/**
	 * Joins all nineteen formats with | so one assertion covers a whole style.
	 */
	private static String allFormats(TimeFormatter f) {
		return f.formatDate() + "|" + f.formatShortDate() + "|" + f.formatCompactDate() + "|"
				+ f.formatCompactShortDate() + "|" + f.formatTime() + "|" + f.formatLongTime() + "|"
				+ f.formatShortTime() + "|" + f.formatCompactTime() + "|" + f.formatCompactLongTime() + "|"
				+ f.formatCompactShortTime() + "|" + f.formatDateAndTime() + "|" + f.formatDateAndLongTime() + "|"
				+ f.formatDateAndShortTime() + "|" + f.formatShortDateAndTime() + "|"
				+ f.formatShortDateAndLongTime() + "|" + f.formatShortDateAndShortTime() + "|"
				+ f.formatCompactShortDateAndTime() + "|" + f.formatCompactShortDateAndLongTime() + "|"
				+ f.formatCompactShortDateAndShortTime();
	}

	@Test
	public void printsAndConverts() {
		// The time formats are the same in all three styles, so they are written once.
		String times = "14:30:07|14:30:07.045|14:30|143007|143007045|1430|";
		assertEquals("2024-03-05|24-03-05|20240305|240305|" + times + "2024-03-05 14:30:07|2024-03-05 14:30:07.045|"
				+ "2024-03-05 14:30|24-03-05 14:30:07|24-03-05 14:30:07.045|24-03-05 14:30|"
				+ "240305143007|240305143007045|2403051430", allFormats(time.iso()));
		assertEquals("05-03-2024|05-03-24|05032024|050324|" + times + "05-03-2024 14:30:07|05-03-2024 14:30:07.045|"
				+ "05-03-2024 14:30|05-03-24 14:30:07|05-03-24 14:30:07.045|05-03-24 14:30|"
				+ "050324143007|050324143007045|0503241430", allFormats(time.eur()));
		assertEquals("03-05-2024|03-05-24|03052024|030524|" + times + "03-05-2024 14:30:07|03-05-2024 14:30:07.045|"
				+ "03-05-2024 14:30|03-05-24 14:30:07|03-05-24 14:30:07.045|03-05-24 14:30|"
				+ "030524143007|030524143007045|0305241430", allFormats(time.us()));
		Time early = factory.parse(1005, 1, 2, 3, 4, 5, 6);
		assertEquals("1005-01-02 03:04:05.006", early.toString());
		// The short year is 1005 % 100 = 5, padded to 05.
		assertEquals("05-01-02 03:04", early.iso().formatShortDateAndShortTime());
		assertEquals("10050102030405006", early.serialize());

		assertEquals("20240305143007045", time.serialize());
		assertEquals(20240305143007045L, time.toLong());
		// The packed values of a time and the same time a day later differ by 24 × 60 × 60 × 1000
		// = 86,400,000, one day in milliseconds.
		assertEquals(time.plusDays(1).pack() - time.pack(), 24L * 60 * 60 * 1000);
		// 2024-03-05 is day 19787 after 1970-01-01; 19787 × 86,400 s plus 52,207 s for 14:30:07
		// gives 1,709,649,007 s, and the 45 millis give this value.
		assertEquals(1709649007045L, time.toJavaUtilDate(UTC).getTime());
		assertEquals(DayDate.factory.parse(2024, 3, 5), time.getDate());
		assertEquals(TimeOfDay.factory.parse(14, 30, 7, 45), time.getTimeOfDay());
		assertEquals(Month.MARCH, time.month());
		assertEquals(DayOfWeek.TUESDAY, time.getDayOfWeek());
	}
}
