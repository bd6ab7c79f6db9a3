// Stand-in for Tencent Bugly's entry class (com.tencent.bugly:crashreport_upgrade), the crash-report
// and upgrade SDK: a plain stand-in that lets the app start. It keeps what init was given and
// reports nothing anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
  public static boolean enable = true;
  public static Context applicationContext;

  private static String appId;
  private static boolean debug;

  public static synchronized void init(Context context, String appId, boolean isDebug) {
    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    Bugly.appId = appId;
    Bugly.debug = isDebug;
  }
}
