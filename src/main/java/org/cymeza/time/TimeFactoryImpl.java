/*
 * Builds TimeImpl values from the system clock, from a DayDate and TimeOfDay, from text or numeric
 * fields, from java.util.Date, and from the two long encodings that TimeImpl produces. The parse
 * overloads convert text with Integer.parseInt and end in the seven-int parse, unless their text
 * shape is rejected first. That parse range-checks every field and returns null on failure, and
 * the string overloads also turn NumberFormatException into null. deserialize and fromLong throw
 * IllegalArgumentException for bad input instead. Clock and Date inputs go through convert, which
 * reads a GregorianCalendar's fields in that calendar's time zone.
 */
package org.cymeza.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

class TimeFactoryImpl implements TimeFactory {

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	@Override
	public Time now() {
		// The no-arg GregorianCalendar holds the current instant in the default time zone, so the
		// fields are local wall-clock values.
		return convert(new GregorianCalendar());
	}

	@Override
	public Time utc() {
		// Same instant as now(), but its fields are read in UTC, so they differ from now() by the
		// default zone's offset.
		return convert(new GregorianCalendar(UTC));
	}

	@Override
	public Time getDefault() {
		return now();
	}

	@Override
	public Time create(DayDate date, TimeOfDay timeOfDay) {
		if (date == null)
			throw new IllegalArgumentException("The date cannot be null");
		if (timeOfDay == null)
			throw new IllegalArgumentException("The time of day cannot be null");
		// Copies the components without the range checks of the seven-int parse; the narrowing
		// casts assume each value already fits a short or byte.
		return new TimeImpl((short) date.year(), (byte) date.month().toNum(), (byte) date.day(),
				(byte) timeOfDay.hour(), (byte) timeOfDay.minute(), (byte) timeOfDay.second(),
				(short) timeOfDay.millis());
	}

	@Override
	public Time deserialize(String time) {
		// The format is fixed at 17 characters, yyyyMMddHHmmssSSS, the layout serialize() writes.
		// Null or any other length is rejected before substring is reached.
		if (time == null || time.length() != 17)
			throw new IllegalArgumentException("The serialization string " + time
					+ " is not correct");
		// Fixed slices: 4 year digits, two digits each for month, day, hour, minute and second,
		// then 3 millisecond digits ending at index 17.
		final String year = time.substring(0, 4);
		final String month = time.substring(4, 6);
		final String day = time.substring(6, 8);
		final String hour = time.substring(8, 10);
		final String minute = time.substring(10, 12);
		final String second = time.substring(12, 14);
		final String millis = time.substring(14, 17);
		Time deserialized = parse(year, month, day, hour, minute, second, millis);
		// Null here means non-numeric text or an out-of-range field, which deserialize reports as
		// an exception rather than returning it.
		if (deserialized == null)
			throw new IllegalArgumentException("The serialization string " + time
					+ " is not correct");
		return deserialized;
	}

	@Override
	public Time parse(String year, String month, String day, String hour, String minute,
			String second) {
		try {
			return parse(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day),
					Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second), 0);
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(int year, int month, int day, int hour, int minute, int second) {
		return parse(year, month, day, hour, minute, second, 0);
	}

	@Override
	public Time parse(String year, String month, String day, String hour, String minute,
			String second, String millis) {
		try {
			return parse(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day),
					Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second),
					Integer.parseInt(millis));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(int year, int month, int day, int hour, int minute, int second, int millis) {
		// Years are limited to four digits so that serialize() and toLong() keep their fixed
		// 17-digit layout.
		if (year < 1000 || year > 9999)
			return null;
		if (month < 1 || month > 12)
			return null;
		// Month is checked first, so DayDateImpl.getMaxDay only ever receives a month in 1..12;
		// the day limit then depends on that year and month.
		if (day < 1 || day > DayDateImpl.getMaxDay((short) year, (byte) month))
			return null;
		if (hour < 0 || hour > 23)
			return null;
		if (minute < 0 || minute > 59)
			return null;
		if (second < 0 || second > 59)
			return null;
		if (millis < 0 || millis > 999)
			return null;
		return new TimeImpl((short) year, (byte) month, (byte) day, (byte) hour, (byte) minute,
				(byte) second, (short) millis);
	}

	@Override
	public Time parse(String date, String hour, String minute, String second) {
		try {
			return parse(date, Integer.parseInt(hour), Integer.parseInt(minute),
					Integer.parseInt(second));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(String date, int hour, int minute, int second) {
		return parse(date, hour, minute, second, 0);
	}

	@Override
	public Time parse(String date, String hour, String minute, String second, String millis) {
		try {
			return parse(date, Integer.parseInt(hour), Integer.parseInt(minute),
					Integer.parseInt(second), Integer.parseInt(millis));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(String date, int hour, int minute, int second, int millis) {
		final String year;
		final String month;
		final String day;
		// Accepts either the dashed yyyy-MM-dd form (length 10, dashes at indexes 4 and 7) or any
		// 8-character compact yyyyMMdd. The compact branch checks only the length and leaves
		// non-digits to parseInt.
		if (date.length() == 10 && date.charAt(4) == '-' && date.charAt(7) == '-') {
			year = date.substring(0, 4);
			month = date.substring(5, 7);
			day = date.substring(8);
		} else if (date.length() == 8) {
			year = date.substring(0, 4);
			month = date.substring(4, 6);
			day = date.substring(6);
		} else {
			return null;
		}
		try {
			return parse(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day),
					hour, minute, second, millis);
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(String date, TimeOfDay timeOfDay) {
		return parse(date, timeOfDay.hour(), timeOfDay.minute(), timeOfDay.second(),
				timeOfDay.millis());
	}

	@Override
	public Time parse(DayDate date, String hour, String minute, String second) {
		try {
			return parse(date, Integer.parseInt(hour), Integer.parseInt(minute),
					Integer.parseInt(second));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(DayDate date, int hour, int minute, int second) {
		return parse(date, hour, minute, second, 0);
	}

	@Override
	public Time parse(DayDate date, String hour, String minute, String second, String millis) {
		try {
			return parse(date, Integer.parseInt(hour), Integer.parseInt(minute),
					Integer.parseInt(second), Integer.parseInt(millis));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	@Override
	public Time parse(DayDate date, int hour, int minute, int second, int millis) {
		// Routed through the seven-int parse, so a DayDate year outside 1000..9999 or an
		// out-of-range time field yields null.
		return parse(date.year(), date.month().toNum(), date.day(), hour, minute, second, millis);
	}

	@Override
	public Time parse(String time) {
		// The date and time parts are split at the first space; text without a space yields null.
		final int space = time.indexOf(' ');
		if (space == -1)
			return null;
		final String datePart = time.substring(0, space);
		final String timePart = time.substring(space + 1);
		final String year;
		final String month;
		final String day;
		final String hour;
		final String minute;
		final String second;
		final String millis;
		if (datePart.length() == 10 && datePart.charAt(4) == '-' && datePart.charAt(7) == '-') {
			year = datePart.substring(0, 4);
			month = datePart.substring(5, 7);
			day = datePart.substring(8);
		} else if (datePart.length() == 8) {
			year = datePart.substring(0, 4);
			month = datePart.substring(4, 6);
			day = datePart.substring(6);
		} else {
			return null;
		}
		// Four time shapes are told apart by length and separator positions: HHmmss (6), HHmmssSSS
		// (9), HH:mm:ss (8) and HH:mm:ss.SSS (12). The forms without milliseconds use "0".
		if (timePart.length() == 6) {
			hour = timePart.substring(0, 2);
			minute = timePart.substring(2, 4);
			second = timePart.substring(4);
			millis = "0";
		} else if (timePart.length() == 9) {
			hour = timePart.substring(0, 2);
			minute = timePart.substring(2, 4);
			second = timePart.substring(4, 6);
			millis = timePart.substring(6);
		} else if (timePart.length() == 8 && timePart.charAt(2) == ':' && timePart.charAt(5) == ':') {
			hour = timePart.substring(0, 2);
			minute = timePart.substring(3, 5);
			second = timePart.substring(6);
			millis = "0";
		} else if (timePart.length() == 12 && timePart.charAt(2) == ':' && timePart.charAt(5) == ':'
				&& timePart.charAt(8) == '.') {
			hour = timePart.substring(0, 2);
			minute = timePart.substring(3, 5);
			second = timePart.substring(6, 8);
			millis = timePart.substring(9);
		} else {
			return null;
		}
		return parse(year, month, day, hour, minute, second, millis);
	}

	@Override
	public Time fromJavaUtilDate(Date date) {
		final Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return convert(calendar);
	}

	@Override
	public Time fromJavaUtilDate(Date date, TimeZone timeZone) {
		// Fields are read in the given zone, so the same Date gives different Times for different
		// zones.
		final Calendar calendar = new GregorianCalendar(timeZone);
		calendar.setTime(date);
		return convert(calendar);
	}

	@Override
	public Time fromLong(long time) throws IllegalArgumentException {
		// Inverse of toLong(): the decimal digits must form the 17-character yyyyMMddHHmmssSSS
		// string. A negative value or a year below 1000 fails in deserialize.
		return deserialize(Long.toString(time));
	}

	@Override
	public Time unpack(long time) throws IllegalArgumentException {
		// Inverse of pack(): milliseconds, seconds, minutes and hours are peeled off by remainder,
		// and what is left, divided by one day's milliseconds, is the DayDateImpl day offset.
		// Example: 90061001 gives millis 1, second 1, minute 1, hour 1 and offset 1.
		final long millis = time % 1000L;
		final long second = (time - millis) / 1000L % 60L;
		final long minute = (time - millis - (second * 1000L)) / (1000L * 60L) % 60L;
		final long hour = (time - millis - (second * 1000L) - (minute * 1000L * 60L)) / (1000L * 60L * 60L) % 24L;
		final long offset = (time - millis - (second * 1000L) - (minute * 1000L * 60L) - (hour * 1000L * 60L * 60L))
				/ (1000L * 60L * 60L * 24L);
		DayDateImpl date = DayDateImpl.fromOffset((int) offset);
		return new TimeImpl(date.year, date.month, date.day, (byte) hour, (byte) minute,
				(byte) second, (short) millis);
	}

	private static Time convert(Calendar calendar) {
		// The year is passed to DayDateImpl.checkYearRange while it is still an int, before it is
		// narrowed to short.
		final int yearInt = calendar.get(Calendar.YEAR);
		DayDateImpl.checkYearRange(yearInt);
		final short year = (short) yearInt;
		byte month;
		// java.util.Calendar numbers months from JANUARY = 0, so each constant is mapped
		// explicitly to 1..12.
		switch (calendar.get(Calendar.MONTH)) {
		case Calendar.JANUARY:
			month = 1;
			break;
		case Calendar.FEBRUARY:
			month = 2;
			break;
		case Calendar.MARCH:
			month = 3;
			break;
		case Calendar.APRIL:
			month = 4;
			break;
		case Calendar.MAY:
			month = 5;
			break;
		case Calendar.JUNE:
			month = 6;
			break;
		case Calendar.JULY:
			month = 7;
			break;
		case Calendar.AUGUST:
			month = 8;
			break;
		case Calendar.SEPTEMBER:
			month = 9;
			break;
		case Calendar.OCTOBER:
			month = 10;
			break;
		case Calendar.NOVEMBER:
			month = 11;
			break;
		case Calendar.DECEMBER:
			month = 12;
			break;
		default:
			throw new IllegalStateException("Unknown month from java.util.Calendar: "
					+ calendar.get(Calendar.MONTH));
		}
		final byte day = (byte) calendar.get(Calendar.DAY_OF_MONTH);
		final byte hour = (byte) calendar.get(Calendar.HOUR_OF_DAY);
		final byte minute = (byte) calendar.get(Calendar.MINUTE);
		final byte second = (byte) calendar.get(Calendar.SECOND);
		final short millis = (short) calendar.get(Calendar.MILLISECOND);
		return new TimeImpl(year, month, day, hour, minute, second, millis);
	}
}
