/*
 * Shows a privacy-policy consent dialog as soon as an instance is constructed, with no separate
 * show call. The init block configures an EverythingDialog with its layout, animation style and
 * the two button ids, then shows it on the given context. When the dialog reports its view, the
 * binding is created and updateViews fills in the button labels and the policy text. The two
 * bracketed titles at the end of that text are clickable and open web pages. Button clicks go
 * through PrivacyPolicyClickListener, which runs the matching callback and then dismisses the
 * dialog.
 */
package app.dialog.date

import android.content.Context
import android.graphics.Color
import android.view.View
import app.binding.PrivacyPolicyDialogBinding
import app.config.WebUrls
import com.blankj.utilcode.util.SpanUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.dialog.EverythingDialog
import com.selrero.msdoctorassistant.ui.web.WebViewActivity

class PrivacyPolicyDialog(
    var context: Context,
    var isOldUser: Boolean,
    onCancelClick: (() -> Unit)? = null,
    onFirmClick: (() -> Unit)? = null
) {
    // Stays null until the dialog's view has been created
    private var binding: PrivacyPolicyDialogBinding? = null

    init {
        EverythingDialog.newInstance()
            .setLayoutResId(R.layout.dialog_privacy_policy)
            .setAnimations(R.style.DialogGrowWindowAnim)
            .setTouchOutside(false)
            .setViewIds(R.id.dialog_agreement_tv_disagree, R.id.dialog_agreement_tv_agree)
            .setOnViewCreatedListener(object : EverythingDialog.OnViewCreatedListener {
                override fun onBind(v: View?, dialog: EverythingDialog?) {
                    v?.let {
                        // If the dialog passes a null view, binding stays null and updateViews
                        // below changes nothing.
                        binding = PrivacyPolicyDialogBinding.bind(it)
                    }
                    updateViews()
                }
            })
            .setClickListener(PrivacyPolicyClickListener(onFirmClick, onCancelClick))
            .showDialog(context)
    }

    private fun updateViews() {
        val binding = this.binding
        if (binding != null) {
            // A returning user gets only the agree button, with a longer label. A new user sees
            // both buttons.
            binding.disagreeText.visibility = if (isOldUser) View.GONE else View.VISIBLE
            binding.agreeText.text = if (isOldUser) "同意并继续使用" else "同意"
            // SpanUtils applies each setClickSpan to the text appended just before it. Each link
            // therefore covers only its own bracketed title and is drawn in the given blue with no
            // underline.
            SpanUtils.with(binding.agreementContent)
                .append("欢迎您使用示例健康！我们非常重视保护您的个人信息和隐私。您可以通过《示例健康隐私政策》了解我们收集、使用、存储用户个人信息的 情况，以及您所享有的相关权利。请您仔细阅读 并充分理解相关内容：")
                .appendLine()
                .append("1.  为向您提供预约挂号、在线问诊以及商品购买等服务，我们将依据《示例健康隐私政策》收集、使用、存储必要的信息。\n" +
                        "2.  基于您的明示授权，我们可能会调取您的存储、定位、麦克风、摄像头或相机权限，您有权拒绝或取消授权。\n" +
                        "3.  您可以查询、复制、更正、补充删除您的个人信息，还可以向指定的第三方转移个人信息、撤回授权同意、注销账号、要求解释说明、限制或拒绝处理、投诉举报以及调整其他隐私设置。在特殊情况下，我们会响应您近亲属的特定请求。\n" +
                        "4.  我们已采取符合业界标准的安全防护措施保护您的个人信息。\n" +
                        "5.  如您是已满14周岁未满18周岁的未成年人，请您和您的监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供个人信息；如果您是14周岁以下未成年人的，请您的监护人仔细阅读我们的《示例健康儿童个人信息保护规则》并同意后，由监护人指导您使用我们的产品与服务\"")
                .appendLine()
                .append("请您阅读完整版《示例健康版服务协议》、《示例健康版隐私政策》了解详细信息：")
                .appendLine()
                .append("∙《示例健康服务协议》")
                .setClickSpan(Color.parseColor("#0082ef"), false, View.OnClickListener { v: View -> openServiceAgreement(v) })
                .append("∙《示例健康隐私政策》")
                .setClickSpan(Color.parseColor("#0082ef"), false, View.OnClickListener { v: View -> openPrivacyPolicyPage(v) })
                .create()
        }
    }

    private fun openServiceAgreement(v: View) {
        WebViewActivity.start(context, WebUrls.serviceAgreementUrl())
    }

    private fun openPrivacyPolicyPage(v: View) {
        WebViewActivity.start(context, WebUrls.privacyPolicyUrl())
    }

    class PrivacyPolicyClickListener(
        private val onFirmClick: (() -> Unit)? = null,
        private val onCancelClick: (() -> Unit)? = null
    ) : DialogButtonListener {
        override fun onClick(dialog: EverythingDialog?, v: View?) {
            // The callback runs before the dismiss below. Any other view id runs no callback, but
            // the dialog is still dismissed.
            when (v?.id) {
                R.id.dialog_agreement_tv_agree -> onFirmClick?.invoke()
                R.id.dialog_agreement_tv_disagree -> onCancelClick?.invoke()
            }
            dialog?.dismiss()
        }
    }

    companion object {
        fun create(
            context: Context,
            isOldUser: Boolean,
            onPrivacyOpen: (() -> Unit)? = null,
            onAgreedPrivacy: (() -> Unit)? = null
        ): PrivacyPolicyDialog {
            // The third argument becomes the cancel callback and the fourth the agree callback,
            // following the constructor's order.
            return PrivacyPolicyDialog(context, isOldUser, onPrivacyOpen, onAgreedPrivacy)
        }
    }
}
