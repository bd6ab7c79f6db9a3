/*
 * Fills a CommonDialog, built from the QR layout, with the name, picture URL and link of one
 * OptimizationQRInfo, and shows it at once.
 */
package common

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import base.CommonDialog
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationQRInfo

/**
 * Shows the preferred pharmacy's QR code: its name, the code's picture and the link it opens.
 */
object QrCodeHelper {

    @JvmStatic
    fun showQrCode(activity: Activity, info: OptimizationQRInfo) {
        CommonDialog(activity, R.layout.dialog_youxuan_qr_code) { dialog ->
            dialog.findViewById<TextView>(R.id.tv_qr_name).text = info.shop_name
            ImageLoader.loadImage(dialog.findViewById<ImageView>(R.id.iv_qr_code), info.qr_url)
            dialog.findViewById<TextView>(R.id.tv_qr_link).text = info.link
            // The close text is wired to dismiss; without this listener it would do nothing.
            dialog.findViewById<TextView>(R.id.tv_qr_close).setOnClickListener { dialog.dismiss() }
        }.show()
    }
}
