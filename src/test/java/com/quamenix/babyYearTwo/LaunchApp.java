package com.quamenix.babyYearTwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app in Robolectric as a phone's launcher does, and prints the
 * texts that the screen shows. Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

  /**
   * Running through JUnitCore lets Robolectric's runner set up the Android environment; the exit
   * code is 1 if any step fails.
   */
  public static void main(String[] args) {
    Result result = new JUnitCore().run(LaunchApp.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    // Only activities of this package that declare MAIN and LAUNCHER match, and get(0) throws if
    // none does.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    String name = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
    Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
        launcher).setup().get();
    // Touching ends the splash at once instead of waiting for its timer.
    touch(splash);
    Intent next = startedBy(splash, 1000);
    Activity main = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    print(main.getWindow().getDecorView());
  }

  /** Touches the middle of the screen, below the action bar that takes touches at its top. */
  static void touch(Activity activity) {
    View screen = activity.getWindow().getDecorView();
    // Only ACTION_DOWN is dispatched, with no matching up event.
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
        screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
  }

  /** Waits up to waitMs for the activity that the splash's thread starts. */
  static Intent startedBy(Activity splash, long waitMs) throws InterruptedException {
    long end = System.currentTimeMillis() + waitMs;
    Intent started;
    // getNextStartedActivity removes what it returns, so each started intent is seen once; null
    // after waitMs means nothing started.
    while ((started = shadowOf(splash).getNextStartedActivity()) == null
        && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    return started;
  }

  private static void print(View view) {
    // isShown is false if any ancestor is hidden, so a hidden group's texts are never printed.
    if (!view.isShown()) {
      return;
    }
    // Empty texts are left out.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
