/*
 * A WebChromeClient that puts WebView's full-screen view in place of the announcement web view. It
 * keeps that view and its callback in fields until the full-screen view is hidden.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * The announcement's video: shows the player's full-screen view in place of the page's while it
 * lasts (loadingLayout holds the page itself, so it stays shown once loaded).
 */
class VideoWebChromeClient(private val binding: FragmentHomeAnnouncementContentBinding) : WebChromeClient() {

    private var fullScreenView: View? = null
    private var fullScreenCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second show first hides the current one, so only one custom view is attached at a
        // time.
        fullScreenView?.let { onHideCustomView() }
        fullScreenView = view
        fullScreenCallback = callback
        binding.announcementVideoWebView.visibility = View.GONE
        binding.rootView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onHideCustomView() {
        fullScreenView?.let { binding.rootView.removeView(it) }
        fullScreenView = null
        binding.announcementVideoWebView.visibility = View.VISIBLE
        // WebView is told once the page is back, and the callback is cleared so a second hide does
        // not repeat it.
        fullScreenCallback?.onCustomViewHidden()
        fullScreenCallback = null
    }
}
