/*
 * Holds one date and time of day to the millisecond in seven final, narrowed fields; every plus
 * method returns a new instance. Arithmetic on small units carries upward through static helper
 * pairs. One helper of each pair gives the wrapped field value and the other the carry into the
 * next unit, ending in DayDateImpl.plusDays. Ordering, equality and hashing all use toLong(),
 * whose digits mirror serialize(). pack() is a millisecond count that TimeFactoryImpl.unpack
 * reverses.
 */
package org.cymeza.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

class TimeImpl implements Time {

	final short year;
	final byte month;
	final byte day;
	final byte hour;
	final byte minute;
	final byte second;
	final short millis;

	/**
	 * Stores the values as given; range checks happen in TimeFactoryImpl.parse, and the helpers
	 * below wrap time-of-day values back into range.
	 */
	TimeImpl(short year, byte month, byte day, byte hour, byte minute, byte second, short millis) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.millis = millis;
	}

	@Override
	public DayDate getDate() {
		return new DayDateImpl(year, month, day);
	}

	@Override
	public TimeOfDay getTimeOfDay() {
		return new TimeOfDayImpl(hour, minute, second, millis);
	}

	@Override
	public int year() {
		return year;
	}

	@Override
	public Month month() {
		return Month.fromNum(month);
	}

	@Override
	public int day() {
		return day;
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
	public DayOfWeek getDayOfWeek() {
		return DayDateImpl.getDayOfWeek(year, month, day);
	}

	@Override
	public Time plusYears(int offset) {
		// DayDateImpl computes the year, month and day from the original fields; the time of day
		// is kept unchanged.
		return new TimeImpl(DayDateImpl.addYearGetNewYear(year, offset),
				DayDateImpl.addYearGetNewMonth(year, month, offset),
				DayDateImpl.addYearGetNewDay(year, month, day, offset), hour, minute, second,
				millis);
	}

	@Override
	public Time plusMonths(int offset) {
		return new TimeImpl(DayDateImpl.addMonthGetNewYear(year, month, offset),
				DayDateImpl.addMonthGetNewMonth(month, offset),
				DayDateImpl.addMonthGetNewDay(year, month, day, offset), hour, minute, second,
				millis);
	}

	@Override
	public Time plusDays(int offset) {
		final DayDateImpl newDate = DayDateImpl.plusDays(year, month, day, offset);
		return new TimeImpl(newDate.year, newDate.month, newDate.day, hour, minute, second, millis);
	}

	@Override
	public Time plusHours(int offset) {
		// Example: hour 22 plus 5 gives new hour 3 and a day offset of 1; hour 1 minus 3 gives
		// hour 22 and a day offset of -1.
		final byte newHour = addHoursGetNewHour(hour, offset);
		final int dateOffset = addHoursGetDayOffset(hour, offset);
		final DayDateImpl newDate = DayDateImpl.plusDays(year, month, day, dateOffset);
		return new TimeImpl(newDate.year, newDate.month, newDate.day, newHour, minute, second, millis);
	}

	@Override
	public Time plusMinutes(long offset) {
		final byte newMinute = addMinutesGetNewMinute(minute, offset);
		final int hourOffset = addMinutesGetHourOffset(minute, offset);
		final byte newHour = addHoursGetNewHour(hour, hourOffset);
		final int dateOffset = addHoursGetDayOffset(hour, hourOffset);
		final DayDateImpl newDate = DayDateImpl.plusDays(year, month, day, dateOffset);
		return new TimeImpl(newDate.year, newDate.month, newDate.day, newHour, newMinute, second, millis);
	}

	@Override
	public Time plusSeconds(long offset) {
		final byte newSecond = addSecondsGetNewSecond(second, offset);
		final long minuteOffset = addSecondsGetMinuteOffset(second, offset);
		final byte newMinute = addMinutesGetNewMinute(minute, minuteOffset);
		final int hourOffset = addMinutesGetHourOffset(minute, minuteOffset);
		final byte newHour = addHoursGetNewHour(hour, hourOffset);
		final int dateOffset = addHoursGetDayOffset(hour, hourOffset);
		final DayDateImpl newDate = DayDateImpl.plusDays(year, month, day, dateOffset);
		return new TimeImpl(newDate.year, newDate.month, newDate.day, newHour, newMinute, newSecond, millis);
	}

	@Override
	public Time plusMillis(long offset) {
		// Each step's carry becomes the next unit's offset, from milliseconds up to days, so the
		// steps must run in this order. Example: millis 900 plus 2500 gives new millis 400 and a
		// carry of 3 seconds.
		final short newMillis = addMillisGetNewMillis(millis, offset);
		final long secondOffset = addMillisGetSecondOffset(millis, offset);
		final byte newSecond = addSecondsGetNewSecond(second, secondOffset);
		final long minuteOffset = addSecondsGetMinuteOffset(second, secondOffset);
		final byte newMinute = addMinutesGetNewMinute(minute, minuteOffset);
		final int hourOffset = addMinutesGetHourOffset(minute, minuteOffset);
		final byte newHour = addHoursGetNewHour(hour, hourOffset);
		final int dateOffset = addHoursGetDayOffset(hour, hourOffset);
		final DayDateImpl newDate = DayDateImpl.plusDays(year, month, day, dateOffset);
		return new TimeImpl(newDate.year, newDate.month, newDate.day, newHour, newMinute, newSecond, newMillis);
	}

	@Override
	public boolean isAfter(Time time) {
		if (time == null)
			throw new IllegalArgumentException("The time cannot be null");
		return compareTo(time) > 0;
	}

	@Override
	public boolean isAfter(TimeOfDay time) {
		if (time == null)
			throw new IllegalArgumentException("The time cannot be null");
		// Compares only the time of day; the date of either side is ignored.
		return getTimeOfDay().compareTo(time) > 0;
	}

	@Override
	public boolean isAfter(int hours, int minutes) {
		// Only hour and minute are compared. An equal hour and minute counts as after, which makes
		// this the exact complement of isBefore(hours, minutes).
		if (hour > hours)
			return true;
		else if (hour == hours && minute >= minutes)
			return true;
		return false;
	}

	@Override
	public boolean isAfter(int hours, int minutes, int seconds) {
		// Likewise inclusive on seconds and the complement of the three-argument isBefore; date
		// and milliseconds are not compared.
		if (hour > hours)
			return true;
		else if (hour == hours && minute > minutes)
			return true;
		else if (hour == hours && minute == minutes && second >= seconds)
			return true;
		return false;
	}

	@Override
	public boolean isBefore(Time time) {
		if (time == null)
			throw new IllegalArgumentException("The time cannot be null");
		return compareTo(time) < 0;
	}

	@Override
	public boolean isBefore(TimeOfDay time) {
		if (time == null)
			throw new IllegalArgumentException("The time cannot be null");
		return getTimeOfDay().compareTo(time) < 0;
	}

	@Override
	public boolean isBefore(int hours, int minutes) {
		if (hour < hours)
			return true;
		else if (hour == hours && minute < minutes)
			return true;
		return false;
	}

	@Override
	public boolean isBefore(int hours, int minutes, int seconds) {
		if (hour < hours)
			return true;
		else if (hour == hours && minute < minutes)
			return true;
		else if (hour == hours && minute == minutes && second < seconds)
			return true;
		return false;
	}

	@Override
	public boolean isLaterYearThan(Time time) {
		return year > time.year();
	}

	@Override
	public boolean isSameYearAs(Time time) {
		return year == time.year();
	}

	@Override
	public boolean isLaterMonthThan(Time time) {
		return year > time.year() || (year == time.year() && month > time.month().toNum());
	}

	@Override
	public boolean isSameMonthAs(Time time) {
		return year == time.year() && month == time.month().toNum();
	}

	@Override
	public boolean isLaterDayThan(Time time) {
		// Checked from the largest unit down: later if a larger unit is greater, or if all larger
		// units are equal and this unit is greater. Units below the day are ignored.
		return year > time.year() || (year == time.year() && month > time.month().toNum())
				|| (year == time.year() && month == time.month().toNum() && day > time.day());
	}

	@Override
	public boolean isSameDayAs(Time time) {
		return year == time.year() && month == time.month().toNum() && day == time.day();
	}

	@Override
	public boolean isLaterHourThan(Time time) {
		return year > time.year()
				|| (year == time.year() && month > time.month().toNum())
				|| (year == time.year() && month == time.month().toNum() && day > time.day())
				|| (year == time.year() && month == time.month().toNum() && day == time.day() && hour > time
						.hour());
	}

	@Override
	public boolean isSameHourAs(Time time) {
		return year == time.year() && month == time.month().toNum() && day == time.day()
				&& hour == time.hour();
	}

	@Override
	public boolean isLaterMinuteThan(Time time) {
		return year > time.year()
				|| (year == time.year() && month > time.month().toNum())
				|| (year == time.year() && month == time.month().toNum() && day > time.day())
				|| (year == time.year() && month == time.month().toNum() && day == time.day() && hour > time
						.hour())
				|| (year == time.year() && month == time.month().toNum() && day == time.day() && hour == time
						.hour() && minute > time.minute());
	}

	@Override
	public boolean isSameMinuteAs(Time time) {
		return year == time.year() && month == time.month().toNum() && day == time.day()
				&& hour == time.hour() && minute == time.minute();
	}

	@Override
	public boolean isLaterSecondThan(Time time) {
		// Milliseconds are the only field left out, so two times within the same second give
		// false.
		return year > time.year()
				|| (year == time.year() && month > time.month().toNum())
				|| (year == time.year() && month == time.month().toNum() && day > time.day())
				|| (year == time.year() && month == time.month().toNum() && day == time.day() && hour > time
						.hour())
				|| (year == time.year() && month == time.month().toNum() && day == time.day() && hour == time
						.hour() && minute > time.minute())
				|| (year == time.year() && month == time.month().toNum() && day == time.day()
						&& hour == time.hour() && minute == time.minute() && second > time
						.second());
	}

	@Override
	public boolean isSameSecondAs(Time time) {
		return year == time.year() && month == time.month().toNum() && day == time.day()
				&& hour == time.hour() && minute == time.minute() && second == time.second();
	}

	@Override
	public int compareTo(Time other) {
		// toLong() keeps chronological order because its digits run from year down to millisecond.
		// The values are compared rather than subtracted, and the result is always -1, 0 or 1.
		final long thisVal = this.toLong();
		final long otherVal = other.toLong();
		return thisVal < otherVal ? -1 : thisVal == otherVal ? 0 : 1;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Time))
			return false;
		// Any Time implementation is compared by toLong(), so equality covers all seven fields
		// down to the millisecond.
		return toLong() == ((Time) obj).toLong();
	}

	@Override
	public int hashCode() {
		// Built from the same toLong() value as equals, so equal times share a hash code.
		return Long.valueOf(toLong()).hashCode();
	}

	@Override
	public TimeFormatter iso() {
		return new TimeFormatterIsoImpl(this);
	}

	@Override
	public TimeFormatter eur() {
		return new TimeFormatterEurImpl(this);
	}

	@Override
	public TimeFormatter us() {
		return new TimeFormatterUsImpl(this);
	}

	@Override
	public String serialize() {
		// Each field is zero-padded to two digits, or three for millis (7 becomes "007", 45
		// becomes "045"). The year is not padded, so four-digit years give the 17-character string
		// that deserialize expects.
		return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day
				+ (hour < 10 ? "0" : "") + hour + (minute < 10 ? "0" : "") + minute
				+ (second < 10 ? "0" : "") + second + (millis < 100 ? (millis < 10 ? "00" : "0") : "")
				+ millis;
	}

	@Override
	public String toString() {
		return iso().formatDateAndLongTime();
	}

	// Fields laid out as decimal digits: yyyyMMddHHmmssSSS
	@Override
	public long toLong() {
		// The L suffixes keep the arithmetic in long: year 9999 reaches about 10^17, well inside
		// the long range. With a four-digit year, Long.toString of this value equals serialize().
		return year
				* 10000000000000L
				+ month
				* 100000000000L
				+ day
				* 1000000000L
				+ hour
				* 10000000L
				+ minute
				* 100000L
				+ second
				* 1000L
				+ millis
				* 1L;
	}

	// Milliseconds counted from the day offset used by DayDateImpl
	@Override
	public long pack() {
		// Multiplying by 1000L makes each term a long before it can overflow int. Example: day
		// offset 1 at 01:01:01.001 gives 90061001.
		return DayDateImpl.offset(year, month, day) * 1000L * 60L * 60L * 24L + hour * 1000L * 60L * 60L
				+ minute * 1000L * 60L + second * 1000L + millis;
	}

	@Override
	public Date toJavaUtilDate() {
		// Uses the JVM default time zone, the same zone that fromJavaUtilDate(Date) reads in.
		return toJavaUtilDate(TimeZone.getDefault());
	}

	@Override
	public Date toJavaUtilDate(TimeZone timeZone) {
		final int month;
		switch (month()) {
		case JANUARY:
			month = Calendar.JANUARY;
			break;
		case FEBRUARY:
			month = Calendar.FEBRUARY;
			break;
		case MARCH:
			month = Calendar.MARCH;
			break;
		case APRIL:
			month = Calendar.APRIL;
			break;
		case MAY:
			month = Calendar.MAY;
			break;
		case JUNE:
			month = Calendar.JUNE;
			break;
		case JULY:
			month = Calendar.JULY;
			break;
		case AUGUST:
			month = Calendar.AUGUST;
			break;
		case SEPTEMBER:
			month = Calendar.SEPTEMBER;
			break;
		case OCTOBER:
			month = Calendar.OCTOBER;
			break;
		case NOVEMBER:
			month = Calendar.NOVEMBER;
			break;
		case DECEMBER:
			month = Calendar.DECEMBER;
			break;
		default:
			throw new IllegalStateException("Unknwon month: " + month());
		}
		// The calendar starts at the current instant. All seven fields are then set, including
		// MILLISECOND, which would otherwise keep the current instant's value.
		final Calendar calendar = new GregorianCalendar(timeZone);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		calendar.set(Calendar.MILLISECOND, millis);
		return calendar.getTime();
	}

	/**
	 * Day carry for adding offset hours: offset / 24 whole days, plus or minus one when the
	 * remainder pushes the hour above 23 or below 0. Java's / and % truncate toward zero, so a
	 * negative offset gives a negative remainder.
	 */
	static int addHoursGetDayOffset(byte hour, int offset) {
		int dayOffset = offset / 24;
		int newHour = hour + offset % 24;
		if (newHour < 0) {
			--dayOffset;
		} else if (newHour > 23) {
			++dayOffset;
		}
		return dayOffset;
	}

	static byte addHoursGetNewHour(byte hour, int offset) {
		// Adding 24 before the second % turns a negative remainder into 0..23: hour 1 plus -3
		// gives -2, then 22.
		return (byte) (((hour + offset) % 24 + 24) % 24);
	}

	/**
	 * Same carry rule with 60 minutes; the long carry is cast to int. Example: minute 10 minus 25
	 * gives a carry of -1 and new minute 45.
	 */
	static int addMinutesGetHourOffset(byte minute, long offset) {
		long hourOffset = offset / 60L;
		int newMinute = (int) (minute + offset % 60L);
		if (newMinute < 0) {
			--hourOffset;
		} else if (newMinute > 59) {
			++hourOffset;
		}
		return (int) hourOffset;
	}

	static byte addMinutesGetNewMinute(byte minute, long offset) {
		return (byte) (((minute + offset) % 60L + 60L) % 60L);
	}

	static long addSecondsGetMinuteOffset(byte second, long offset) {
		long minuteOffset = offset / 60L;
		int newSecond = (int) (second + offset % 60L);
		if (newSecond < 0) {
			--minuteOffset;
		} else if (newSecond > 59) {
			++minuteOffset;
		}
		return minuteOffset;
	}

	static byte addSecondsGetNewSecond(byte second, long offset) {
		return (byte) (((second + offset) % 60L + 60L) % 60L);
	}

	static long  addMillisGetSecondOffset(short millis, long offset) {
		// Second carry: offset / 1000, plus one more when the remainder overflows 999. Example:
		// millis 900 plus 250 gives 1150, so the carry is 1 and the new millis value is 150.
		long secondOffset = offset / 1000L;
		int newMillis = (int) (millis + offset % 1000L);
		if (newMillis < 0) {
			--secondOffset;
		} else if (newMillis > 999) {
			++secondOffset;
		}
		return secondOffset;
	}

	static short addMillisGetNewMillis(short millis, long offset) {
		return (short) (((millis + offset) % 1000L + 1000L) % 1000L);
	}

}
