package common

import android.content.Context
import android.content.Intent

/**
 * Shares a link as text through the apps the system offers (its share chooser).
 */
object ShareHelper {

    @JvmStatic
    fun shareLink(context: Context, title: String, url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, "$title\n$url")
        context.startActivity(Intent.createChooser(send, title))
    }
}
