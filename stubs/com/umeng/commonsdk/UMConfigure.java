// Stand-in for UMeng's analytics configuration class (com.umeng.umsdk:common), which no registry
// here serves: a plain stand-in that lets the app start. It keeps the settings it is given and
// sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  private static boolean logEnabled;
  private static boolean preInitialized;
  private static boolean initialized;
  private static String appKey;
  private static String channel;

  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }

  public static synchronized void preInit(Context context, String appKey, String channel) {
    UMConfigure.appKey = appKey;
    UMConfigure.channel = channel;
    preInitialized = true;
  }

  public static synchronized void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    UMConfigure.appKey = appKey;
    UMConfigure.channel = channel;
    preInitialized = true;
    initialized = true;
  }
}
