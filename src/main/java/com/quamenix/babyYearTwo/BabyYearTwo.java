package com.quamenix.babyYearTwo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

public class BabyYearTwo extends Activity {
  private Thread splashTread;
  private volatile boolean destroyed;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);
    splashTread = new Thread() {
      public void run() {
        try {
          // Locks the thread object itself, the same monitor onTouchEvent notifies, so a touch
          // ends the wait early; otherwise it waits _splashTime ms (4000 = 4 s).
          synchronized (this) {
            wait(_splashTime);
          }

        } catch (InterruptedException e) {
        } finally {
          // A splash left by back, or destroyed by a rotation that starts its own, opens nothing.
          if (!isFinishing() && !destroyed) {
            finish();
            Intent i = new Intent();
            i.setClass(BabyYearTwo.this, MainBabyYearTwoActivity.class);
            startActivity(i);
          }
          try {
            sleep(_splashTime);
          } catch (InterruptedException e1) {

            e1.printStackTrace();
          }
        }
      }
    };
    splashTread.start();
  }

  // where is the time that u setted to screen stay at it
  protected int _splashTime = 4000;

  @Override
  protected void onDestroy() {
    destroyed = true;
    super.onDestroy();
  }

  public boolean onTouchEvent(MotionEvent evt) {
    if (evt.getAction() == MotionEvent.ACTION_DOWN) {
      // notifyAll needs the monitor held, or it throws IllegalMonitorStateException.
      synchronized (splashTread) {
        splashTread.notifyAll();
      }
    }
    return true;
  }
}
