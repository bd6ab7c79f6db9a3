/*
 * start puts the address in the intent under EXTRA_URL and opens this screen. initView builds the
 * layout and adds a WebView made in code, and initData then loads the address. initData reaches
 * the WebView only through the field that initView sets, so without that view the ?. skips the
 * load. Unlike WebFragment, every link loads in this WebView, with no scheme handling.
 */
package com.selrero.msdoctorassistant.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.binding.WebViewBinding
import com.selrero.msdoctorassistant.core.BaseActivity

/**
 * A web page as a screen of its own, for callers outside a navigation graph (the privacy dialog on
 * the start screen, for one).
 */
class WebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * JvmStatic lets Java callers write WebViewActivity.start(context, url).
         */
        @JvmStatic
        fun start(context: Context, url: String) {
            val starter = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
            context.startActivity(starter)
        }
    }

    private var binding: WebViewBinding? = null
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val binding = WebViewBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        applyLightStatusBar()

        val webView = WebView(this)
        binding.contentLayout.addView(
            webView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps clicked links inside this WebView instead of passing them to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                this@WebViewActivity.binding?.titleText?.text = title
            }
        }
        this.webView = webView

        // Back steps through the page's own history first, then closes the screen.
        binding.backButton.setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty address rather than null.
        webView?.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    /**
     * The WebView is destroyed before super.onDestroy, and the fields are cleared so the title
     * callback's ?. finds no binding.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        binding = null
        super.onDestroy()
    }
}
