package dialog

import android.app.Activity
import app.binding.ShareDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The share sheet (layout dialog_share: WeChat, WeChat moments, QQ), shown over an activity from
 * the bottom of the screen. A tap on a target or outside the sheet closes it.
 */
class ShareDialog private constructor(private val activity: Activity) {

    private var sheet: BottomSheetDialog? = null

    fun show() {
        val binding = ShareDialogBinding.inflate(activity.layoutInflater)
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(binding.root)
        binding.wechatLayout.setOnClickListener { sheet.dismiss() }
        binding.wechatCircleLayout.setOnClickListener { sheet.dismiss() }
        binding.qqLayout.setOnClickListener { sheet.dismiss() }
        this.sheet = sheet
        sheet.show()
    }

    class Builder {
        private var activity: Activity? = null

        fun attach(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        /**
         * Throws IllegalStateException when no activity was attached.
         */
        fun build(): ShareDialog =
            ShareDialog(activity ?: throw IllegalStateException("ShareDialog needs an activity: call attach first"))
    }
}
