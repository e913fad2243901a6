package com.belvelin.lovestickers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
