/*
 * Exercises EmployeeUtils: number parsing, the daily-rate calculation, inclusive day counting,
 * month-boundary calendars and email validation. Two tests change the JVM's default locale or time
 * zone. The @After method puts back the values captured when the test instance was built, so later
 * tests run with the original settings.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EmployeeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so these are captured before each test
     * body can change them.
     */
    private final Locale systemLocale = Locale.getDefault();
    private final TimeZone systemZone = TimeZone.getDefault();

    @After
    public void restoreLocaleAndZone() {
        Locale.setDefault(systemLocale);
        TimeZone.setDefault(systemZone);
    }

    @Test
    public void parseNumberAndDailyRate() {
        // A comma acts as a thousands separator: "1,200.5" reads as 1200.5.
        assertEquals(1200.5, EmployeeUtils.parseNumber("1,200.5"), 0.0);
        // Text that cannot be parsed gives 0.0 and also shows a toast, which the next line reads
        // through Robolectric's shadow.
        assertEquals(0.0, EmployeeUtils.parseNumber("abc"), 0.0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));

        // A daily pay of 100 is 3000 a month; spread over 31 days that is 96.77 a day.
        assertEquals("96.77", EmployeeUtils.calculateDailyRate(context, "100", 31));
    }

    @Test
    public void daysBetweenCountsBothEndsAcrossAClockChange() {
        // New York moves its clocks forward in March, so one day in that range lasts 23 hours. The
        // March case shows the count still comes out as 31.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // Both ends are counted, so a start equal to the end gives 1, not 0.
        assertEquals(1, EmployeeUtils.daysBetween("2024-03-05", "2024-03-05"));
        // A leap-year February from the 1st to the 29th counts 29 days.
        assertEquals(29, EmployeeUtils.daysBetween("2024-02-01", "2024-02-29"));
        assertEquals(31, EmployeeUtils.daysBetween("2024-03-01", "2024-03-31"));
    }

    @Test
    public void monthEdgesAreTheFirstAndLastDayOfThisMonth() {
        Locale.setDefault(Locale.UK);
        Calendar today = Calendar.getInstance();

        // Argument 0 asks for the start edge: day 1 of the current month at midnight.
        Calendar start = EmployeeUtils.getMonthEdge(0);
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(today.get(Calendar.MONTH), start.get(Calendar.MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, start.get(Calendar.MINUTE));

        // Argument 1 asks for the end edge. Only the day and month are checked, and the day must
        // be the month's actual last day, such as 30 for April.
        Calendar end = EmployeeUtils.getMonthEdge(1);
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
        assertEquals(today.get(Calendar.MONTH), end.get(Calendar.MONTH));
    }

    @Test
    public void isValidEmailNeedsANameAnAtAndADottedDomain() {
        // Spaces around the address do not make it invalid. An inner space, a domain without a
        // dot, or a missing @ does.
        assertTrue(EmployeeUtils.isValidEmail(" boss.one@acme.test "));
        assertFalse(EmployeeUtils.isValidEmail("boss@acme"));
        assertFalse(EmployeeUtils.isValidEmail("boss.acme.test"));
        assertFalse(EmployeeUtils.isValidEmail("boss one@acme.test"));
    }
}
