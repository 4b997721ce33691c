/*
 * Hosts one WebView: the toolbar title comes from the intent, the page loads once in onCreate, and
 * Back walks the page history before it leaves the screen.
 */
package com.evneren.star4d.base

import android.os.Bundle
import android.webkit.WebViewClient
import unnamed.ActivityWebViewBinding
import unnamed.BaseActivity

/**
 * Shows a web page inside the app: the address comes as "URL", the toolbar title as "TITLE" or as
 * the string resource "TITLE_ID".
 */
class BaseWebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    override fun getToolbarTitle(): String {
        intent.getStringExtra("TITLE")?.let { return it }
        // A "TITLE" text wins; otherwise 0, the default when the extra is absent, means no title
        // and yields an empty string.
        val titleId = intent.getIntExtra("TITLE_ID", 0)
        return if (titleId != 0) getString(titleId) else ""
    }

    override fun getShouldShowHomeUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setupEdgeToEdge(binding)
        // Setting a WebViewClient keeps link taps inside this WebView rather than handing them to
        // a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        intent.getStringExtra("URL")?.let { binding.webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
