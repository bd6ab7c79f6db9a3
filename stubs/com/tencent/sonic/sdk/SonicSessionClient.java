// Stand-in for the VasSonic SDK's session client (com.tencent.sonic:sdk, not served): the web
// view side of a Sonic session, named by SonicRuntime.notifyError. No session is made here.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
}
