/*
 * Checks that announcements in the server's home data appear in the home page's popup, and that a
 * cancelled popup does not return when the page refreshes. The test seeds two announcements and
 * starts the main screen. It then inspects the popup's tabs, its pager and the first page's web
 * view, cancels the popup and pulls the page to refresh.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementFragment
import java.time.Duration

/**
 * The stand-in's home answer carries two announcements; the home page shows them in their
 * popup, a numbered tab and page each (the text one in its web view); closed, it shows no more
 * that day.
 */
class AnnouncementTest : AppTest() {

    @Test
    fun announcementsShowInTheirPopupAndItCloses() {
        // Announcement 1 is text content and announcement 2 is an image, each with its id in the
        // text, so the first page's web view can be matched by "Draw 1".
        for ((id, type) in listOf(1 to "content", 2 to "image")) {
            server.announcements.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("type", type)
                addProperty("content", "<p>Draw $id moved to Sunday</p>")
            })
        }
        val home = HomeTest.homePage(startMain())
        var popup: AnnouncementDialogFragment? = null
        // The also captures the dialog while polling, and the wait ends only once the dialog's
        // view exists.
        waitFor { home.childFragmentManager.fragments.firstNotNullOfOrNull { it as? AnnouncementDialogFragment }.also { popup = it }?.view != null }
        val tabs = popup!!.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("1", "2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, popup!!.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)

        var page: View? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the popup's pager lays out its pages on a frame
            popup!!.childFragmentManager.fragments.firstNotNullOfOrNull { it as? AnnouncementFragment }?.view.also { page = it } != null
        }
        val text = page!!.findViewById<WebView>(R.id.announcementContentWebView)!!
        assertEquals(View.VISIBLE, text.visibility)
        assertTrue(shadowOf(text).lastLoadDataWithBaseURL.data.contains("Draw 1 moved to Sunday"))

        popup!!.requireDialog().cancel()
        waitFor { home.childFragmentManager.fragments.none { it is AnnouncementDialogFragment } }

        // Closed, it stays away for the day: the page pulled down loads again without it.
        val navs = server.requests.count { it.endsWith("/drawer-nav") }
        // The drawer-nav requests are counted before the refresh, so the later wait proves that
        // the reload reached the server. SwipeRefreshLayout's private listener is read by
        // reflection, so the refresh runs without a drag gesture.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(home.binding!!.root) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { server.requests.count { it.endsWith("/drawer-nav") } == navs + 1 }
        // Idling for half a second gives any popup posted after the reload time to appear before
        // its absence is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(home.childFragmentManager.fragments.none { it is AnnouncementDialogFragment })
    }
}
