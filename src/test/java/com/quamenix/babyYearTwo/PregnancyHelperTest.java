/*
 * Checks PregnancyHelper's static rules: today's midnight in milliseconds, day counts turned into
 * month ordinals, index-to-ordinal lookup, day differences and weeks from a day string.
 */
package com.quamenix.babyYearTwo;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class PregnancyHelperTest {

  @Test
  public void helperRules() {
    Calendar midnight = Calendar.getInstance();
    midnight.set(Calendar.HOUR_OF_DAY, 0);
    midnight.set(Calendar.MINUTE, 0);
    midnight.set(Calendar.SECOND, 0);
    midnight.set(Calendar.MILLISECOND, 0);
    assertEquals(midnight.getTimeInMillis(), PregnancyHelper.getTodayDateWithZeroTime());

    assertEquals("الأول", PregnancyHelper.calculateNumOfMonths(1));
    assertEquals("الأول", PregnancyHelper.calculateNumOfMonths(28));
    // Months are counted as 28 days: day 28 is still the first month and day 29 begins the second.
    assertEquals("الثاني", PregnancyHelper.calculateNumOfMonths(29));
    assertEquals("الثلاثون", PregnancyHelper.getArabicMonthNumber(29));

    Date now = new Date();
    // A zero difference reports "1", while three days back reports "3".
    assertEquals("1", PregnancyHelper.getDateDiffString(now, now, "d"));
    assertEquals("3", PregnancyHelper.getDateDiffString(new Date(now.getTime() - 3 * 86400000L), now, "d"));
    // The day string "13" gives one week.
    assertEquals("1", PregnancyHelper.getWeeksDiffString("13"));
  }
}
