/*
 * Drives the home page through its binding: it waits for two banners and seven menu entries,
 * checks the entry labels in order, and counts the `/home` requests the server logs before and
 * after a refresh. It then taps a banner and the first menu entry. Other tests reach the page
 * through the companion's `homePage` in the same way.
 */
package com.evneren.star4d

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BannerImageFragment
import unnamed.FragmentHomeBinding
import unnamed.HomeFragment
import unnamed.LoginFragment

/**
 * The home page from the launcher: the stand-in's banners (one a promotion), a tap on one
 * opening its link, and its menu; a guest's menu entry other than Result opens the Log in tab;
 * the page loads once as it shows, and again when pulled down.
 */
class HomeTest : AppTest() {

    @Test
    fun homeShowsItsPartsAndAGuestsMenuEntryOpensLogIn() {
        val main = startMain()
        val home = homePage(main)
        val binding = home.binding as FragmentHomeBinding
        // Both counts are checked together, so the label read below runs only once the menu has
        // all seven children laid out.
        waitFor { binding.bannerViewPager.adapter?.itemCount == 2 && binding.recyclerView.childCount == 7 }
        val menu = binding.recyclerView
        assertEquals(
            listOf("Deposit", "Bet now", "Bet 2", "Bet 3", "Result", "Order history", "Daily check-in"),
            (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.menuTextView)!!.text.toString() }
        )

        // Shown, the page loads once: home, and home again on the drawer's answer.
        val loads = 2
        waitFor { server.requests.count { it.endsWith("/home") } == loads }
        // The pause and the recount prove that the count settles at two rather than only reaching
        // it; a further load within half a second fails the assertion.
        Thread.sleep(500)
        assertEquals(loads, server.requests.count { it.endsWith("/home") })
        // Reads SwipeRefreshLayout's private listener by reflection and calls `onRefresh`
        // directly, which is what a pull gesture ends in. `binding.root` must itself be the
        // SwipeRefreshLayout for the field read to succeed.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(binding.root) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { server.requests.count { it.endsWith("/home") } == loads + 2 } // home, and home again on the drawer's answer

        var banner: View? = null
        waitFor { home.childFragmentManager.fragments.firstNotNullOfOrNull { (it as? BannerImageFragment)?.view }.also { banner = it } != null }
        banner!!.performClick()
        // A tapped banner starts an activity whose data is the banner's link under the server's
        // address.
        assertEquals(server.address() + "banner/1.png", nextStarted().dataString)

        menu.getChildAt(0).performClick()
        waitFor { page(main) is LoginFragment }
    }

    companion object {
        /**
         * Waits until the current page is a HomeFragment whose view exists, then returns it;
         * callers cast its binding to FragmentHomeBinding.
         */
        fun homePage(main: MainActivity): HomeFragment {
            waitFor { (page(main) as? HomeFragment)?.view != null }
            return page(main) as HomeFragment
        }
    }
}
