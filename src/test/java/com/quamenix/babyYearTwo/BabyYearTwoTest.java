/*
 * Tests, under Robolectric, how the splash activity BabyYearTwo hands over to
 * MainBabyYearTwoActivity. A touch ends it early, otherwise it hands over after its own wait, and
 * a splash left by back or replaced by rotation opens no extra main screen. The touch tests set
 * _splashTime on the not-yet-created activity, so only the touch can start the next screen.
 * LaunchApp.touch and LaunchApp.startedBy do the touching and the polling for a started intent.
 */
package com.quamenix.babyYearTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BabyYearTwoTest {

  @Test
  public void touchEndsTheSplashAndStartsTheMainScreen() throws Exception {
    ActivityController<BabyYearTwo> controller = Robolectric.buildActivity(BabyYearTwo.class);
    // Set before setup(), so the lifecycle runs with a 60-second wait that no poll in this test
    // reaches.
    controller.get()._splashTime = 60000;
    BabyYearTwo splash = controller.setup().get();
    // Before any touch, nothing may start within 300 ms.
    assertNull(LaunchApp.startedBy(splash, 300));
    LaunchApp.touch(splash);
    Intent next = LaunchApp.startedBy(splash, 1000);
    assertEquals(MainBabyYearTwoActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void splashHandsOverAfterItsWait() throws Exception {
    long start = System.currentTimeMillis();
    BabyYearTwo splash = Robolectric.buildActivity(BabyYearTwo.class).setup().get();
    Intent next = LaunchApp.startedBy(splash, 6000);
    // The hand-over must not come before 3900 ms counted from before setup; if it never comes
    // within 6000 ms, next is null and the test fails.
    assertTrue(System.currentTimeMillis() - start >= 3900);
    assertEquals(MainBabyYearTwoActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aSplashLeftByBackOrRotationOpensNoMainScreen() throws Exception {
    ActivityController<BabyYearTwo> left = Robolectric.buildActivity(BabyYearTwo.class);
    left.get()._splashTime = 60000;
    BabyYearTwo splash = left.setup().get();
    splash.onBackPressed();
    LaunchApp.touch(splash);
    assertNull(LaunchApp.startedBy(splash, 500));

    ActivityController<BabyYearTwo> rotated = Robolectric.buildActivity(BabyYearTwo.class);
    rotated.get()._splashTime = 60000;
    BabyYearTwo old = rotated.setup().get();
    // recreate() replaces old with a new instance, as a rotation does.
    rotated.recreate();
    LaunchApp.touch(old);
    LaunchApp.touch(rotated.get());
    // The two touches together must start exactly one main screen: the first poll finds it and the
    // second finds no other.
    assertNotNull(LaunchApp.startedBy(old, 1000));
    assertNull(LaunchApp.startedBy(old, 500));
  }
}
