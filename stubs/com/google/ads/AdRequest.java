// Stand-in for the ad SDK, which no registry serves: a request that asks for nothing.
package com.google.ads;

public class AdRequest {
  /**
   * No codes, unlike the SDK.
   */
  public enum ErrorCode {
  }
}
