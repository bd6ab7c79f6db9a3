// Stands in for UMeng share SDK's WeChat callback screen (com.umeng.umsdk:share-wx, not served):
// a plain activity that hands the intent WeChat starts it with to the WeChat open SDK, which
// calls back onReq / onResp; a subclass decides what to do with them.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    protected IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, null, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** An intent the SDK doesn't take (not from WeChat) ends the screen. */
    protected void handleIntent(Intent intent) {
        boolean handled = false;
        try {
            handled = mWxApi.handleIntent(intent, this);
        } catch (RuntimeException e) {
            handled = false;
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
