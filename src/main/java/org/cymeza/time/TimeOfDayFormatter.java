/*
 * Declares six string renderings of a time: three compact and three non-compact, each in default,
 * long and short variants.
 */
package org.cymeza.time;

public interface TimeOfDayFormatter {

  public String formatCompactTime();

  public String formatCompactLongTime();

  public String formatCompactShortTime();

  public String formatTime();

  public String formatLongTime();

  public String formatShortTime();

}
