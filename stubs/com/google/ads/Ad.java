// Stand-in for the ad SDK, which no registry serves: an ad that the app can compare and show.
package com.google.ads;

public interface Ad {
}
