// Stand-in for the ad SDK, which no registry serves: an ad service that never has an ad, so
// loadAd fetches nothing and show shows nothing.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
  public InterstitialAd(Activity activity, String adUnitId) {
  }

  /**
   * Never calls the listener, unlike the SDK.
   */
  public void loadAd(AdRequest request) {
  }

  public void setAdListener(AdListener listener) {
  }

  public void show() {
  }
}
