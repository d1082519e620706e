/*
 * Holds the two formatters fixed at construction, so every method of one instance uses the same
 * style. Single-part methods forward to one formatter; combined methods call both. The compact
 * combined forms offer only the short date.
 */
package org.cymeza.time;

/**
 * Joins a date formatter and a time-of-day formatter: the ISO ones here, the European and US ones
 * in the subclasses. The date comes first, then one space, then the time; the compact forms have no
 * separator at all.
 */
class TimeFormatterIsoImpl implements TimeFormatter {

	private final DayDateFormatter date;
	private final TimeOfDayFormatter timeOfDay;

	/**
	 * Takes both formatters from the Time's own date and time of day, so output follows whatever
	 * their iso() formatters print.
	 */
	TimeFormatterIsoImpl(TimeImpl time) {
		this(time.getDate().iso(), time.getTimeOfDay().iso());
	}

	/**
	 * Subclasses pass their own pair here; neither argument is checked, so a null formatter fails
	 * only when a method first calls it.
	 */
	TimeFormatterIsoImpl(DayDateFormatter date, TimeOfDayFormatter timeOfDay) {
		this.date = date;
		this.timeOfDay = timeOfDay;
	}

	public String formatDate() {
		return date.formatDate();
	}

	public String formatShortDate() {
		return date.formatShortDate();
	}

	public String formatCompactDate() {
		return date.formatCompactDate();
	}

	public String formatCompactShortDate() {
		return date.formatCompactShortDate();
	}

	public String formatTime() {
		return timeOfDay.formatTime();
	}

	public String formatLongTime() {
		return timeOfDay.formatLongTime();
	}

	public String formatShortTime() {
		return timeOfDay.formatShortTime();
	}

	public String formatCompactTime() {
		return timeOfDay.formatCompactTime();
	}

	public String formatCompactLongTime() {
		return timeOfDay.formatCompactLongTime();
	}

	public String formatCompactShortTime() {
		return timeOfDay.formatCompactShortTime();
	}

	public String formatDateAndTime() {
		return date.formatDate() + " " + timeOfDay.formatTime();
	}

	public String formatDateAndLongTime() {
		return date.formatDate() + " " + timeOfDay.formatLongTime();
	}

	public String formatDateAndShortTime() {
		return date.formatDate() + " " + timeOfDay.formatShortTime();
	}

	public String formatShortDateAndTime() {
		return date.formatShortDate() + " " + timeOfDay.formatTime();
	}

	public String formatShortDateAndLongTime() {
		return date.formatShortDate() + " " + timeOfDay.formatLongTime();
	}

	public String formatShortDateAndShortTime() {
		return date.formatShortDate() + " " + timeOfDay.formatShortTime();
	}

	public String formatCompactShortDateAndTime() {
		// For 2024-03-05 14:30:07 in ISO this joins 240305 and 143007 into 240305143007, as the
		// tests expect.
		return date.formatCompactShortDate() + timeOfDay.formatCompactTime();
	}

	public String formatCompactShortDateAndLongTime() {
		return date.formatCompactShortDate() + timeOfDay.formatCompactLongTime();
	}

	public String formatCompactShortDateAndShortTime() {
		return date.formatCompactShortDate() + timeOfDay.formatCompactShortTime();
	}

}
