// Stand-in for the analytics SDK, which no registry serves: it sends nothing and only logs the
// activity that starts or stops.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
  private static final String TAG = "EasyTracker";

  public static EasyTracker getInstance(Context context) {
    // New each call; the SDK shares one.
    return new EasyTracker();
  }

  public void activityStart(Activity activity) {
    Log.i(TAG, "start " + activity.getClass().getSimpleName());
  }

  public void activityStop(Activity activity) {
    Log.i(TAG, "stop " + activity.getClass().getSimpleName());
  }
}
