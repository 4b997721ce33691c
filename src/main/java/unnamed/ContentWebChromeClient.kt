package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Hides the announcement's loading part once its text page has loaded. */
class ContentWebChromeClient(private val binding: FragmentHomeAnnouncementContentBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) binding.loadingLayout.visibility = View.GONE
    }
}
