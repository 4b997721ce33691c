package unnamed

import android.webkit.WebChromeClient

/** The announcement's text page; loadingLayout holds the page itself, so it stays shown once loaded. */
class ContentWebChromeClient(binding: FragmentHomeAnnouncementContentBinding) : WebChromeClient()
