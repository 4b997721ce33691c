/*
 * Shows one announcement handed over in the fragment arguments under "OBJECT". onCreate pushes it
 * into announcementsState, and onViewCreated reads that value once. The announcement's type then
 * decides which of three views is visible: an HTML web view, an image view, or a second web view
 * holding an embedded video iframe. After that, the height of loadingLayout is set from the screen
 * width. ExternalLinkWebViewClient gives links with non-network schemes from the video page to
 * other apps on the device.
 */
package unnamed

import unnamed.LiveDataFactory.createEmptySubject
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Announcements

class AnnouncementFragment : BaseFragment() {

    /**
     * Casts on every access, so it is only usable while the binding made by createBinding exists.
     */
    private val contentBinding get() = binding as FragmentHomeAnnouncementContentBinding

    /**
     * Stays empty unless onCreate finds the argument; onViewCreated then reads a null value and no
     * branch of the type switch runs.
     */
    val announcementsState: ValueSubject<Announcements> = createEmptySubject()
    /**
     * Assigned only in the video branch, just before it is loaded into the video web view.
     */
    var videoEmbedHtml: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeAnnouncementContentBinding {
        return FragmentHomeAnnouncementContentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a missing key leaves the subject empty rather than failing.
        arguments?.parcelable<Announcements>("OBJECT")?.let {
            announcementsState.onNext(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snapshot taken at view creation; a later onNext on the subject does not redraw the
        // views.
        val announcement = announcementsState.value
        contentBinding.run {
            // Runs for every type, so a video from an earlier view does not keep playing or
            // showing.
            announcementVideoWebView.loadUrl("about:blank") // clear previous video
            // Matching is on exact strings; a null or unknown type changes no visibility and loads
            // nothing.
            when (announcement?.type) {
                "content" -> {
                    announcementContentWebView.visibility = View.VISIBLE
                    announcementImageView.visibility = View.GONE
                    announcementVideoWebView.visibility = View.GONE

                    with(announcementContentWebView) {
                        settings.apply {
                            loadsImagesAutomatically = true
                            domStorageEnabled = true
                            databaseEnabled = true

                            //disable zoom
                            builtInZoomControls = false
                            displayZoomControls = false
                            useWideViewPort = false
                            setSupportZoom(false)

                            //auto scale
                            loadWithOverviewMode = true

                            // WebSettings has neither setBackgroundColor nor loadDataWithBaseURL,
                            // so inside this apply block both calls resolve to the enclosing web
                            // view.
                            setBackgroundColor(requireContext().getColor(R.color.ds_bg_base))
                            // The inline style is put before the content: text is white on a
                            // transparent page, and images keep their ratio while never growing
                            // wider than the view.
                            loadDataWithBaseURL(
                                null,
                                "<style>" +
                                        "body{color:#FFFFFF;background-color:transparent;}" +
                                        "img{display: inline;height: auto;max-width: 100%}" +
                                        "</style>" +
                                        "${announcement?.content}",
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                        webChromeClient = ContentWebChromeClient(binding = contentBinding)
                    }
                }
                "image" -> {
                    announcementContentWebView.visibility = View.GONE
                    announcementImageView.visibility = View.VISIBLE
                    announcementVideoWebView.visibility = View.GONE
                    // Uses the mobile variant of the announcement image.
                    announcementImageView.setImageURI(announcement?.image?.mobile)
                }
                "video" -> {
                    announcementContentWebView.visibility = View.GONE
                    announcementImageView.visibility = View.GONE
                    announcementVideoWebView.visibility = View.VISIBLE
                    // Escapes HTML characters such as quotes and angle brackets, so the id cannot
                    // close the src attribute it is placed into; for example a double quote
                    // becomes &quot;.
                    val videoId = announcement?.video?.let { TextUtils.htmlEncode(it) }
                    videoEmbedHtml =
                        "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/${videoId}\" frameborder=\"0\" allowfullscreen></iframe>"
                    contentBinding.announcementVideoWebView.run {
                        // With no connection, none of the settings are applied and nothing is
                        // loaded, so the view stays on the blank page set above.
                        if (connectivityChecker.hasConnection()) {
                            settings.run {
                                // JavaScript is enabled so the embedded video player inside the
                                // iframe can run.
                                javaScriptEnabled = true
                                loadsImagesAutomatically = true
                                builtInZoomControls = true
                                setDisplayZoomControls(false)
                                domStorageEnabled = true
                                databaseEnabled = true
                            }

                            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                            webChromeClient = VideoWebChromeClient(contentBinding)
                            // Gives link handling inside the video page to the client defined
                            // below.
                            webViewClient = ExternalLinkWebViewClient()
                            loadData(videoEmbedHtml ?: "", "text/html", "utf-8")
                        }
                    }
                }
            }
        }
        // From API 30 this uses the current window bounds; older versions read the default display
        // metrics. The result is null when the fragment has no activity.
        val screenWidth: Int? = activity?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds.width()
            } else {
                val metrics = DisplayMetrics()
                val display = activity.windowManager.defaultDisplay
                display.getMetrics(metrics)
                metrics.widthPixels
            }
        }

        // Takes 80% of the width, subtracts 32dp, and scales by 1.33; for example, with a width of
        // 1080 and 32dp converting to 96, this gives 864 − 96 = 768, then 1021.44, truncated to
        // 1021.
        val height =
            (screenWidth?.times(0.8)?.minus(dpConverter.value.convertDpToPixel(32f))?.times(1.33))?.toInt()

        // Without a known width, the layout falls back to filling its parent in both directions.
        contentBinding.loadingLayout.layoutParams = if (height != null) {
            LinearLayout.LayoutParams(MATCH_PARENT, height)
        } else {
            LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }

    /**
     * Declared inner so it can reach the fragment's requireActivity and startActivity.
     */
    inner class ExternalLinkWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // http and https URLs return false, so the web view loads them itself; only other
            // schemes are offered to outside activities.
            if (!URLUtil.isNetworkUrl(url)) {
                try {
                    val urlIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    // The intent is only launched when at least one activity reports that it can
                    // handle it.
                    val resolveInfo =
                        requireActivity().packageManager.queryIntentActivities(
                            urlIntent,
                            0
                        )
                    if (resolveInfo.size > 0) {
                        // Returning true tells the web view the URL was handled and must not be
                        // loaded.
                        startActivity(urlIntent)
                        return true
                    }
                } catch (e: ActivityNotFoundException) {
                }
                // Reached when no activity matched or the launch threw, leaving the URL to the web
                // view.
                return false
            }
            return false
        }
    }
}
