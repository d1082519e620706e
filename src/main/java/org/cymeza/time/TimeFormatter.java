/*
 * Renders a Time as text in named variants: date, time or both, in plain, short, long and compact
 * forms. TimeImpl.iso(), eur() and us() each return an implementation built around one Time.
 */
package org.cymeza.time;

public interface TimeFormatter {

	String formatDate();

	String formatShortDate();

	String formatCompactDate();

	String formatCompactShortDate();

	String formatTime();

	String formatLongTime();

	String formatShortTime();

	String formatCompactTime();

	String formatCompactLongTime();

	String formatCompactShortTime();

	String formatDateAndTime();

	String formatDateAndLongTime();

	String formatDateAndShortTime();

	String formatShortDateAndTime();

	String formatShortDateAndLongTime();

	String formatShortDateAndShortTime();

	String formatCompactShortDateAndTime();

	String formatCompactShortDateAndLongTime();

	String formatCompactShortDateAndShortTime();

}
