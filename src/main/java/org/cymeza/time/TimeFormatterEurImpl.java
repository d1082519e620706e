package org.cymeza.time;

/**
 * Formats with the eur() DayDate and TimeOfDay formatters, joined as TimeFormatterIsoImpl joins them.
 */
class TimeFormatterEurImpl extends TimeFormatterIsoImpl {

	/**
	 * The eur() time-of-day formatter prints as the ISO one does, so only the date order differs.
	 */
	TimeFormatterEurImpl(TimeImpl time) {
		super(time.getDate().eur(), time.getTimeOfDay().eur());
	}

}
