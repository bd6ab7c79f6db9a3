package dialog

import android.app.Activity
import app.binding.ShareDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The share sheet (layout dialog_share: WeChat, WeChat moments, QQ), shown over an activity from
 * the bottom of the screen. A tap on a target or outside the sheet closes it. With a card set, a
 * WeChat tap sends it to a chat (as a mini program card where miniProgram is set) and a moments
 * tap sends its link, through WeChat's open SDK.
 */
class ShareDialog private constructor(private val activity: Activity, private val card: Card?) {

    private var sheet: BottomSheetDialog? = null

    /** What a share sends: a title, a description, pictures, a web link and a mini program page. */
    class Card(
        val miniProgram: Boolean, val cancelable: Boolean, val title: String?, val desc: String?, val imgUrl: String?,
        val hdImage: String?, val link: String?, val path: String?, val userName: String?
    )

    fun show() {
        val binding = ShareDialogBinding.inflate(activity.layoutInflater)
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(binding.root)
        card?.let { sheet.setCancelable(it.cancelable) }
        binding.wechatLayout.setOnClickListener {
            sheet.dismiss()
            send(SendMessageToWX.Req.WXSceneSession)
        }
        binding.wechatCircleLayout.setOnClickListener {
            sheet.dismiss()
            send(SendMessageToWX.Req.WXSceneTimeline)
        }
        binding.qqLayout.setOnClickListener { sheet.dismiss() }
        this.sheet = sheet
        sheet.show()
    }

    /** Sends the card to WeChat; false when there is none or WeChat didn't take it. */
    private fun send(scene: Int): Boolean {
        val card = card ?: return false
        val media = if (card.miniProgram && scene == SendMessageToWX.Req.WXSceneSession) {
            WXMiniProgramObject().apply {
                webpageUrl = card.link
                userName = card.userName
                path = card.path
            }
        } else {
            WXWebpageObject(card.link)
        }
        val request = SendMessageToWX.Req().apply {
            transaction = "share${System.currentTimeMillis()}"
            message = WXMediaMessage(media).apply {
                title = card.title
                description = card.desc
            }
            this.scene = scene
        }
        return runCatching {
            WXAPIFactory.createWXAPI(activity, WX_APP_ID, true).run { registerApp(WX_APP_ID) && sendReq(request) }
        }.getOrDefault(false)
    }

    class Builder() {
        private var activity: Activity? = null
        private var card: Card? = null
        private var miniProgram = false
        private var cancelable = true
        private var title: String? = null
        private var desc: String? = null
        private var imgUrl: String? = null
        private var hdImage: String? = null
        private var link: String? = null
        private var path: String? = null
        private var userName: String? = null

        constructor(activity: Activity) : this() {
            this.activity = activity
        }

        fun attach(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        fun setMiniProgram(miniProgram: Boolean) = apply { this.miniProgram = miniProgram }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setDesc(desc: String?) = apply { this.desc = desc }

        fun setImgUrl(imgUrl: String?) = apply { this.imgUrl = imgUrl }

        fun setHdImage(hdImage: String?) = apply { this.hdImage = hdImage }

        fun setLink(link: String?) = apply { this.link = link }

        fun setPath(path: String?) = apply { this.path = path }

        fun setUserName(userName: String?) = apply { this.userName = userName }

        /**
         * Throws IllegalStateException when no activity was attached.
         */
        fun build(): ShareDialog {
            if (link != null || title != null) {
                card = Card(miniProgram, cancelable, title, desc, imgUrl, hdImage, link, path, userName)
            }
            return ShareDialog(activity ?: throw IllegalStateException("ShareDialog needs an activity: call attach first"), card)
        }
    }

    companion object {
        /** The app's id at WeChat's open platform (a setting). */
        const val WX_APP_ID = "YOUR_WX_APP_ID"
    }
}
