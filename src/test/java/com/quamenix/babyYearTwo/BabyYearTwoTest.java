package com.quamenix.babyYearTwo;

import static org.junit.Assert.assertEquals;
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
    controller.get()._splashTime = 60000;
    BabyYearTwo splash = controller.setup().get();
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
    assertTrue(System.currentTimeMillis() - start >= 3900);
    assertEquals(MainBabyYearTwoActivity.class.getName(), next.getComponent().getClassName());
  }
}
