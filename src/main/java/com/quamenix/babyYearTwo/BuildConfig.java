package com.quamenix.babyYearTwo;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
