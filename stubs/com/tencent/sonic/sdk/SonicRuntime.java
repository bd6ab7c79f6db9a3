// Stand-in for the VasSonic web-cache SDK's runtime (com.tencent.sonic:sdk, not served): the
// abstract hooks that an app's runtime (app.web.SonicRuntimeImpl) supplies to the SDK. No Sonic
// engine runs here, so nothing calls them.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {
  protected final Context context;

  public SonicRuntime(Context context) {
    this.context = context;
  }

  public abstract void showToast(CharSequence text, int duration);

  public abstract void log(String tag, int level, String message);

  public abstract String getCookie(String url);

  public abstract boolean setCookie(String url, List<String> cookies);

  public abstract String getUserAgent();

  public abstract String getCurrentUserAccount();

  public abstract boolean isNetworkValid();

  public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

  public abstract void postTaskToThread(Runnable task, long delayMillis);

  public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data,
      Map<String, String> headers);

  public abstract boolean isSonicUrl(String url);
}
