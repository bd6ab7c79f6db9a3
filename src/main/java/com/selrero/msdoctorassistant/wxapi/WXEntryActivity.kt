/*
 * Closes this WeChat callback screen when any response arrives, without reading it.
 */
package com.selrero.msdoctorassistant.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * @description: 微信回调
 */
class WXEntryActivity : WXCallbackActivity() {
    override fun onResp(resp: BaseResp) {
        finish()
    }
}
