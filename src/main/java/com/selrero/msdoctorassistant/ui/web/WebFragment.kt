package com.selrero.msdoctorassistant.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.binding.WebFragmentBinding
import app.navigation.actions.AppNavDirections
import app.web.WebFragmentArgs
import com.selrero.msdoctorassistant.core.BaseFragment

/**
 * A web page of the app's backend (the destination `webFragment`, argument url): a title bar with
 * the page's title and a back arrow, over a WebView. Back goes back in the page's history first,
 * then leaves the screen.
 */
class WebFragment : BaseFragment() {

    private val args by navArgs<WebFragmentArgs>()
    private var binding: WebFragmentBinding? = null
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = WebFragmentBinding.inflate(inflater, container, false)
        binding = b
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding?.titleText?.text = title ?: ""
            }
        }
        b.contentLayout.addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        webView = web
        b.backIcon.setOnClickListener { goBack() }
        applyLightStatusBar()
        web.loadUrl(args.url)
        return b.root
    }

    private fun goBack() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Opens url on this screen, over the fragment's current screen. */
        fun start(fragment: Fragment, url: String) {
            NavHostFragment.findNavController(fragment).navigate(AppNavDirections.webAction(url))
        }

        fun open(fragment: Fragment, url: String) = start(fragment, url)
    }
}
