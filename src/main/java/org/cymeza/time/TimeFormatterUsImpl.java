package org.cymeza.time;

/**
 * Formats with the us() DayDate and TimeOfDay formatters, joined as TimeFormatterIsoImpl joins them.
 */
class TimeFormatterUsImpl extends TimeFormatterIsoImpl {

	/**
	 * The us() time-of-day formatter prints as the ISO one does, so only the date order differs.
	 */
	TimeFormatterUsImpl(TimeImpl time) {
		super(time.getDate().us(), time.getTimeOfDay().us());
	}

}
