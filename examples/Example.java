/*
 * Builds one value of each kind from text or fields, adds to it, compares the result and prints it
 * in several styles. The parts are independent except that the DayDate result is compared with the
 * date of the later Time.
 */
import org.cymeza.time.DayDate;
import org.cymeza.time.Time;
import org.cymeza.time.TimeOfDay;

/**
 * Gets a Time, a DayDate and a TimeOfDay from their factories, adds to each, compares them and
 * prints them through the formatters.
 */
public class Example {

    public static void main(String[] args) {
        Time start = Time.factory.parse("2024-02-28 23:30:00");
        // The 45 minutes carry past midnight into 29 February, since 2024 is a leap year.
        Time later = start.plusMinutes(45);
        System.out.println("Time:      " + start + " plus 45 minutes is " + later.iso().formatDateAndTime()
                + " (eur " + later.eur().formatDateAndShortTime() + ", a " + later.getDayOfWeek()
                + "), after the start: " + later.isAfter(start));

        DayDate day = DayDate.factory.parse("2024-01-31");
        // February has no 31st, so the tests expect the day to be cut to 2024-02-29, which equals
        // the later Time's date.
        DayDate nextMonth = day.plusMonths(1);
        System.out.println("DayDate:   " + day + " plus 1 month is " + nextMonth + " (us "
                + nextMonth.us().formatDate() + "), same day as the Time: "
                + nextMonth.equals(later.getDate()));

        TimeOfDay meeting = TimeOfDay.factory.parse(9, 30, 0);
        TimeOfDay end = meeting.plusMinutes(90);
        System.out.println("TimeOfDay: " + meeting.iso().formatShortTime() + " plus 90 minutes is "
                + end.iso().formatShortTime() + ", later hour: " + end.isLaterHourThan(meeting));
    }
}
