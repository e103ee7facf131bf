/*
 * Drives MainBabyYearTwoActivity through its views under Robolectric. A birth date is chosen in
 * the DatePicker and accepted, and the tests then check what follows: the age and skill texts, the
 * stored date, the three tabs, month browsing, links, menu, about dialog, and the weekly alarm
 * with its notification. Each test gets a fresh activity from the controller field, already set
 * up. Expected values come from dates built relative to now, so results track the clock.
 */
package com.quamenix.babyYearTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainBabyYearTwoActivityTest {
  /**
   * Milliseconds in one day, used to turn millisecond differences into whole days.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;

  /**
   * JUnit builds a new test object per test, so each test starts with its own created, started and
   * resumed activity.
   */
  private final ActivityController<MainBabyYearTwoActivity> controller =
      Robolectric.buildActivity(MainBabyYearTwoActivity.class).setup();
  private final MainBabyYearTwoActivity activity = controller.get();

  /** Local midnight of the date that lies the given months and days back. */
  private static Calendar back(int months, int days) {
    Calendar date = Calendar.getInstance();
    date.add(Calendar.MONTH, -months);
    date.add(Calendar.DATE, -days);
    // Clears the time of day, so the date is the local midnight that the activity stores. Negative
    // days move forward: back(0, -1) is tomorrow.
    date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), 0, 0, 0);
    date.set(Calendar.MILLISECOND, 0);
    return date;
  }

  private void pickBirthDate(Calendar date) {
    ((DatePicker) activity.findViewById(R.id.datePicker1))
        .updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    // Clicking textView2 is what accepts the picked date; updating the picker alone changes
    // nothing.
    click(R.id.textView2);
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private int visibility(int id) {
    return activity.findViewById(id).getVisibility();
  }

  private int image(int id) {
    // The resource id the drawable was built from, so tab images can be compared with R.drawable
    // ids.
    return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  private static String days(Calendar birth) {
    // Integer division floors: with birth at midnight, 435 days plus ten hours gives "435".
    return String.valueOf((System.currentTimeMillis() - birth.getTimeInMillis()) / DAY);
  }

  @Test
  public void birthDateOfFourteenMonthsShowsTheAgeAndTheSkill() {
    // Fourteen months and ten days back puts the child in its fifteenth month.
    Calendar birth = back(14, 10);
    pickBirthDate(birth);
    assertEquals(View.GONE, visibility(R.id.newUser));
    assertEquals(View.VISIBLE, visibility(R.id.existingUser));
    assertEquals(days(birth), text(R.id.textView5));
    // Weeks are the whole days divided by 7, e.g. 435 days gives 62.
    assertEquals(String.valueOf(Long.parseLong(days(birth)) / 7), text(R.id.textView3));
    assertEquals("الخامس عشر", text(R.id.monthsText));
    assertEquals("مهارة الشهر الخامس عشر", text(R.id.skillOne));
    assertEquals(View.VISIBLE, visibility(R.id.month));
  }

  @Test
  public void birthDateUnderOneYearPointsToTheFirstYearAndHidesTheMonthsTab() {
    pickBirthDate(back(5, 0));
    assertTrue(text(R.id.skillOne).contains("في عامه الاول"));
    assertEquals(View.INVISIBLE, visibility(R.id.month));
    // The months tab is only INVISIBLE, so it still gets the click, but the months view must stay
    // GONE.
    click(R.id.month);
    assertEquals(View.GONE, visibility(R.id.monthsView));
  }

  @Test
  public void futureBirthDateShowsAToastAndChangesNothing() {
    pickBirthDate(back(0, -1));
    assertEquals("الرجاء اختيار تاريخ صحيح", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, visibility(R.id.newUser));
    assertEquals(View.GONE, visibility(R.id.existingUser));
  }

  @Test
  public void acceptedDateIsStoredAndOpensTheResultsAtTheNextStart() {
    Calendar birth = back(14, 10);
    pickBirthDate(birth);
    // reopening the date view and moving the picker without OK keeps the accepted date
    shadowOf(activity).clickMenuItem(R.id.item1);
    ((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2000, 0, 1);
    // Pausing and stopping must leave the accepted date in the preferences. The picker was moved
    // to 2000 without accepting, so "tvalue" must still hold the birth midnight.
    controller.pause().stop();
    SharedPreferences prefs = activity.getSharedPreferences("MY_PREF", 0);
    assertEquals(birth.getTimeInMillis(), prefs.getLong("tvalue", 0));

    // A new instance reads the same preferences and opens straight to the results.
    MainBabyYearTwoActivity next =
        Robolectric.buildActivity(MainBabyYearTwoActivity.class).setup().get();
    assertEquals(View.VISIBLE, next.findViewById(R.id.existingUser).getVisibility());
    assertEquals(View.GONE, next.findViewById(R.id.newUser).getVisibility());
    assertEquals(days(birth), ((TextView) next.findViewById(R.id.textView5)).getText().toString());
    assertEquals("الخامس عشر", ((TextView) next.findViewById(R.id.monthsText)).getText().toString());
  }

  @Test
  public void tabsSwitchTheViewsAndMarkTheSelectedTab() {
    pickBirthDate(back(14, 10));
    // Parallel arrays indexed by tab. Clicking 1, 2, then 0 moves the selection away from the
    // preceding tab each time.
    int[] tabs = {R.id.preg, R.id.month, R.id.links};
    int[] views = {R.id.pregnancyView, R.id.monthsView, R.id.linksView};
    int[] plain = {R.drawable.preg, R.drawable.months, R.drawable.links};
    int[] selected = {R.drawable.selpreg, R.drawable.selmonths, R.drawable.sellinks};
    for (int tab : new int[] {1, 2, 0}) {
      click(tabs[tab]);
      for (int i = 0; i < 3; i++) {
        assertEquals(i == tab ? View.VISIBLE : View.GONE, visibility(views[i]));
        // Only the clicked tab shows its selected drawable; the others go back to their plain one.
        assertEquals(i == tab ? selected[i] : plain[i], image(tabs[i]));
      }
    }
  }

  @Test
  public void monthsViewShowsTheCurrentMonthAndMovesOneMonth() {
    pickBirthDate(back(14, 10));
    click(R.id.month);
    assertEquals("حاليا - الشهر الخامس عشر", text(R.id.headerText));
    assertEquals("ملاحظات الشهر الخامس عشر", text(R.id.myText));
    assertEquals("طفلك في الشهر الخامس عشر", text(R.id.babyDetails));
    // The months list begins at month 13.
    assertEquals(13, PregnancyHelper.getXmlData(activity).getMonthsList().get(0).getMonthNo());
    // imageView2 steps one month forward and imageView1 one month back; the header drops its
    // current-month prefix once the view leaves the current month.
    click(R.id.imageView2);
    assertEquals("الشهر السادس عشر", text(R.id.headerText));
    assertEquals("ملاحظات الشهر السادس عشر", text(R.id.myText));
    click(R.id.imageView1);
    assertEquals("حاليا - الشهر الخامس عشر", text(R.id.headerText));
  }

  @Test
  public void childOfThirtyMonthsGetsItsSkillAndBrowsesTheMonthsFromItsOwnAge() {
    // Thirty months and ten days back puts the child in its 31st month.
    pickBirthDate(back(30, 10));
    // skills cover months 13 to 24: the 31st month folds back to the 19th
    assertEquals("مهارة الشهر التاسع عشر", text(R.id.skillOne));
    assertEquals("الحادي و الثلاثون", text(R.id.monthsText));
    click(R.id.month);
    assertEquals("ملاحظات الشهر الحادي و الثلاثون", text(R.id.myText));
    click(R.id.imageView2);
    assertEquals("ملاحظات الشهر الثاني و الثلاثون", text(R.id.myText));
    for (int i = 0; i < 6; i++) {
      click(R.id.imageView2);
    }
    // Six more forward clicks from the 32nd would reach the 38th, but browsing stops at the 36th,
    // which is entry 23 of the list that starts at 13.
    assertEquals(PregnancyHelper.getMonthName(23), text(R.id.headerText));
    assertEquals("ملاحظات الشهر السادس و الثلاثون", text(R.id.myText));
    // Thirty back clicks from the 36th would pass below the first month, so browsing stops at the
    // 13th.
    for (int i = 0; i < 30; i++) {
      click(R.id.imageView1);
    }
    assertEquals("الشهر الثالث عشر", text(R.id.headerText));
    assertEquals("ملاحظات الشهر الثالث عشر", text(R.id.myText));
  }

  @Test
  public void linksViewHoldsFourClickableLinks() {
    for (int id : new int[] {R.id.linktonames, R.id.linktosport, R.id.linktonewbaby, R.id.linktoInfo}) {
      TextView link = activity.findViewById(id);
      Spanned text = (Spanned) link.getText();
      // Each link text must carry one URLSpan, and LinkMovementMethod makes that span react to
      // clicks.
      assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
      assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
    }
  }

  @Test
  public void menuChangesTheDateAndShowsTheAboutDialog() {
    pickBirthDate(back(14, 10));
    // A RoboMenu lets the options menu be filled and its titles read without an action bar.
    Menu menu = new RoboMenu(activity);
    assertTrue(activity.onCreateOptionsMenu(menu));
    assertEquals("تغيير تاريخ الميلاد", menu.findItem(R.id.item1).getTitle().toString());
    assertEquals("حول التطبيق", menu.findItem(R.id.item2).getTitle().toString());
    shadowOf(activity).clickMenuItem(R.id.item1);
    assertEquals(View.VISIBLE, visibility(R.id.newUser));
    assertEquals(View.GONE, visibility(R.id.existingUser));
    // closeBtn leaves the date view and returns to the results without a new date.
    click(R.id.closeBtn);
    assertEquals(View.GONE, visibility(R.id.newUser));
    assertEquals(View.VISIBLE, visibility(R.id.existingUser));

    shadowOf(activity).clickMenuItem(R.id.item2);
    AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(about.isShowing());
    assertEquals("خروج", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper lets the dismissal from the button click take effect before isShowing
    // is checked.
    ShadowLooper.idleMainLooper();
    assertFalse(about.isShowing());
  }

  @Test
  public void acceptedDateArmsTheWeeklyNotification() throws Exception {
    Calendar birth = back(14, 10);
    pickBirthDate(birth);
    Context context = RuntimeEnvironment.getApplication();
    ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
        .getNextScheduledAlarm();
    // The expected trigger is today at 15:16:30 moved to the birth's weekday, or one week later if
    // that moment is not after now. Seconds are compared because the millisecond field comes from
    // the current time.
    Calendar expected = Calendar.getInstance();
    expected.set(Calendar.HOUR_OF_DAY, 15);
    expected.set(Calendar.MINUTE, 16);
    expected.set(Calendar.SECOND, 30);
    expected.set(Calendar.DAY_OF_WEEK, birth.get(Calendar.DAY_OF_WEEK));
    if (!expected.after(Calendar.getInstance())) {
      expected.add(Calendar.DATE, 7);
    }
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertEquals(expected.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);

    // Firing the alarm's PendingIntent and idling the looper must post notification id 1.
    alarm.operation.send();
    ShadowLooper.idleMainLooper();
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = shadowOf(manager).getNotification(1);
    assertEquals("اسبوع جديد", notification.tickerText.toString());
    assertEquals("انـا و طفلي - أسبوع جديد",
        notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("android.resource://com.quamenix.babyYearTwo/" + R.raw.jingle,
        notification.sound.toString());
    assertEquals(MainBabyYearTwoActivity.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

    // Opening the activity again must clear every notification.
    Robolectric.buildActivity(MainBabyYearTwoActivity.class).setup();
    assertEquals(0, shadowOf(manager).size());
  }
}
