/*
 * onCreateView inflates the binding and adds a WebView built in code to contentLayout. It then
 * turns on JavaScript and DOM storage, routes link loads through WebUrlHandler, copies each page
 * title into titleText, and loads args.url. binding and webView exist only between onCreateView
 * and onDestroyView, which destroys the WebView and drops both. The companion's start and open
 * both navigate here with webAction; open simply calls start.
 */
package com.selrero.msdoctorassistant.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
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
 * A web page inside a navigation graph: the destination `webFragment` of nav_main and nav_login,
 * with its address in the argument `url`. Links of the app's own `pd://` scheme are handed to
 * WebUrlHandler instead of being loaded.
 */
class WebFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments, so url must be set by whatever navigates to this
     * destination.
     */
    private val args: WebFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView; the title callback reads it with ?., so a
     * title that arrives after the view is gone is dropped.
     */
    private var binding: WebFragmentBinding? = null
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = WebFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        val webView = WebView(requireContext())
        binding.contentLayout.addView(
            webView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true means the handler took the link and the WebView does not load it;
            // false lets the WebView load it itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                WebUrlHandler.handleUrl(request.url.toString(), this@WebFragment)

            // Older systems call only this String overload, and it goes through the same handler
            // as the one above.
            @Deprecated("Called below API 24")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                WebUrlHandler.handleUrl(url, this@WebFragment)
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                this@WebFragment.binding?.titleText?.text = title
            }
        }
        this.webView = webView

        // Back steps through the page's own history first, then leaves the page.
        binding.backIcon.setOnClickListener {
            // canGoBack looks at the WebView's own history; once that is empty, navigateUp pops
            // this destination.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        // The first load comes after both clients are set, so its links and its title also pass
        // through them.
        webView.loadUrl(args.url)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // destroy releases the WebView's resources, and the field is nulled so nothing reaches the
        // destroyed view.
        webView?.destroy()
        webView = null
        binding = null
    }

    companion object {
        /**
         * Opens url in the main graph's web page, on top of fragment.
         */
        fun start(fragment: Fragment, url: String) {
            NavHostFragment.findNavController(fragment).navigate(AppNavDirections.webAction(url))
        }

        fun open(fragment: Fragment, url: String) = start(fragment, url)
    }
}
