package com.brarovan.xylec.nuce;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.oqwlreik.qpdiodwerwjb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
  public static final boolean DEBUG = false;
}
