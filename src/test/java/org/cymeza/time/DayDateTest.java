/*
 * Checks DayDate through its factory: that every input form yields the same date, that impossible
 * dates and malformed text are rejected, that month and year arithmetic clips to the month's end,
 * and that the three styles print as expected. Most checks share 2024-03-05, a Tuesday.
 */
package org.cymeza.time;

import static org.junit.Assert.*;

import org.junit.Test;

public class DayDateTest {

	private final DayDateFactory factory = DayDate.factory;
	private final DayDate date = factory.parse(2024, 3, 5);

	@Test
	public void factoryMakesTheSameDateThroughEveryForm() {
		DayDate[] forms = { factory.parse("2024", "3", "05"), factory.parse("2024-03-05"),
				factory.parse("20240305"), factory.deserialize("20240305"), factory.fromInt(20240305) };
		for (DayDate each : forms)
			assertEquals("2024-03-05", each.toString());
		// These compare only order, not equality: a date read first must not come after one read
		// later, which also holds if midnight passes between the calls.
		assertFalse(Time.factory.now().getDate().compareTo(factory.now()) > 0);
		assertFalse(factory.now().compareTo(factory.getDefault()) > 0);
		assertFalse(Time.factory.utc().getDate().compareTo(factory.utc()) > 0);
	}

	@Test
	public void factoryRejectsDaysThatDoNotExist() {
		assertNull(factory.parse(2023, 2, 29));
		// 1900 is divisible by 100 but not by 400, so it has no 29 February; 2000 is divisible by
		// 400 and does.
		assertNull(factory.parse(1900, 2, 29));
		assertNotNull(factory.parse(2000, 2, 29));
		assertNull(factory.parse(2024, 13, 1));
		assertNull(factory.parse(999, 1, 1));
		assertNull(factory.parse("2024", "x", "1"));
		assertNull(factory.parse("2024/03/05"));
		assertNull(factory.parse("24-03-05"));
		// deserialize takes only the eight-character compact form, so the dashed text throws
		// although parse accepts it; 2024030 fails on length.
		for (String bad : new String[] { "2024-03-05", "20230229", "2024030", null })
			assertThrows(IllegalArgumentException.class, () -> factory.deserialize(bad));
		// 9991231 has seven digits, and the negative number gains a minus sign, making nine
		// characters, so both fail the length check.
		for (int bad : new int[] { 20241301, 9991231, -20240305 })
			assertThrows(IllegalArgumentException.class, () -> factory.fromInt(bad));
	}

	@Test
	public void addsAndCompares() {
		assertEquals("2025-01-05", date.plusMonths(10).toString());
		assertEquals("2023-12-05", date.plusMonths(-3).toString());
		// 31 January plus one month clips to the last day of February, the 29th in 2024.
		assertEquals("2024-02-29", factory.parse(2024, 1, 31).plusMonths(1).toString());
		assertEquals("2023-02-28", factory.parse(2024, 2, 29).plusYears(-1).toString());
		assertEquals("2024-02-29", date.plusDays(-5).toString());
		assertEquals("2025-01-01", factory.parse(2024, 12, 31).plusDays(1).toString());
		// 9999-12-31 is the last day in range, so stepping past it throws instead of returning
		// null.
		assertThrows(TimeOutOfRangeException.class, () -> factory.parse(9999, 12, 31).plusDays(1));

		assertTrue(date.plusYears(1).isLaterYearThan(date));
		assertTrue(date.isSameYearAs(date.plusMonths(1)));
		assertTrue(date.plusMonths(1).isLaterMonthThan(date));
		assertFalse(date.isLaterMonthThan(date.plusDays(-1)));
		assertTrue(date.isSameMonthAs(date.plusDays(1)));
		assertFalse(date.isSameMonthAs(date.plusYears(1)));
		assertTrue(date.compareTo(date.plusDays(1)) < 0);
		assertEquals(0, date.compareTo(factory.parse(2024, 3, 5)));
		assertEquals(factory.parse(2024, 3, 5), date);
		assertNotEquals(date.plusDays(1), date);
		assertEquals(DayOfWeek.TUESDAY, date.getDayOfWeek());
		assertEquals(DayOfWeek.WEDNESDAY, factory.parse(1000, 1, 1).getDayOfWeek());
		assertEquals(DayOfWeek.FRIDAY, factory.parse(9999, 12, 31).getDayOfWeek());
	}

	@Test
	public void prints() {
		DayDateFormatter[] formatters = { date.iso(), date.eur(), date.us() };
		String[][] expected = { { "2024-03-05", "24-03-05", "20240305", "240305" },
				{ "05-03-2024", "05-03-24", "05032024", "050324" },
				{ "03-05-2024", "03-05-24", "03052024", "030524" } };
		for (int i = 0; i < formatters.length; i++) {
			assertEquals(expected[i][0], formatters[i].formatDate());
			assertEquals(expected[i][1], formatters[i].formatShortDate());
			assertEquals(expected[i][2], formatters[i].formatCompactDate());
			assertEquals(expected[i][3], formatters[i].formatCompactShortDate());
		}
		assertEquals("2024-03-05", date.toString());
		assertEquals("20240305", date.serialize());
		assertEquals(20240305, date.toInt());
		assertEquals(Month.MARCH, date.month());
		assertEquals("31-12-05", factory.parse(2005, 12, 31).eur().formatShortDate());
	}
}
