/*
 * Claims the daily check-in twice on one day and reads the wallet balance from the `server` after
 * each try. The popup is a DialogFragment in the home page's child fragment manager. It is picked
 * out by its check-in button because another dialog can sit in the same manager.
 */
package com.evneren.star4d

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import unnamed.FragmentHomeBinding

/**
 * The Home menu's daily check-in shows the stand-in's round of gifts; the check-in adds
 * day 1's gift to the wallet, and a second claim the same day is refused with the server's message.
 */
class DailyCheckInTest : AppTest() {

    @Test
    fun aDayIsClaimedOnceAndItsGiftAddedToTheWallet() {
        val main = signIn(balance = 5.0)
        val menu = (HomeTest.homePage(main).binding as FragmentHomeBinding).recyclerView
        waitFor { menu.childCount == 8 } // a player's menu has Commission too
        tapMenu(main, "Daily check-in")
        var popup: View? = null
        // popup keeps the view that was found, for the lookups that follow.
        waitFor { popupFragment(main)?.view.also { popup = it } != null }
        val title = popup!!.findViewById<TextView>(R.id.titleTextView)!!
        waitFor { title.text == "Check in 7 days in a row: day 1" }

        popup!!.findViewById<View>(R.id.checkInButton)!!.performClick()
        val reward = popup!!.findViewById<TextView>(R.id.rewardMessageOneTextView)!!
        waitFor { reward.text == "Day 1: 1.0 added to your wallet." }
        // The 5.0 sign-in balance plus day 1's gift of 1.0 gives 6.0.
        assertEquals(6.0, server.balances[store().getUserInfo()!!.accessToken]!!, 0.0)

        Thread.sleep(600) // the button takes one tap each 500 ms
        val checkIn = popup!!.findViewById<View>(R.id.checkInButton)!!
        checkIn.performClick()
        // A refused claim hides the button and shows the server's message as a toast.
        waitFor { checkIn.visibility == View.GONE && ShadowToast.getTextOfLatestToast() == "You have already checked in today." }
        // The refusal adds nothing, so the balance stays at 6.0.
        assertEquals(6.0, server.balances[store().getUserInfo()!!.accessToken]!!, 0.0)
    }

    /** The check-in popup over the home page (its loading dialog shows there too). */
    private fun popupFragment(main: MainActivity) = HomeTest.homePage(main).childFragmentManager.fragments
        .firstOrNull { it is DialogFragment && it.view?.findViewById<View>(R.id.checkInButton) != null }
}
