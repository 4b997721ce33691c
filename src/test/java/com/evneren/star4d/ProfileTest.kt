/*
 * Signs in, then gives the player a bank account and `rank_id` 2 on the server before opening the
 * profile through `openProfile`. The profile's details and bank list are checked against the
 * server's record. The package row then opens a rank dialog whose pager holds five pages and whose
 * page fragment is titled Package Gold 1. `openProfile` is shared with other tests and returns the
 * activity controller once the username is filled in.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.PackageRankDialogFragment
import unnamed.PackageSelectionDetailsFragment
import java.time.Duration

/**
 * The main screen's profile icon opens the player's details and banks, as the stand-in keeps
 * them; the package row opens the ranks at the player's package.
 */
class ProfileTest : AppTest() {

    @Test
    fun profileShowsThePlayersDetailsAndBanks() {
        val main = signIn()
        server.addBank(store().getUserInfo()!!.accessToken!!, "CIMB", "5566778899", "Amy Tan")
        // `rank_id` is set directly on the server's user, found by access token, before the
        // profile opens, so the rank dialog below reflects it.
        server.user("access_token", store().getUserInfo()!!.accessToken!!)!!.addProperty("rank_id", "2")
        val profile = openProfile(main).get()

        assertEquals("Amy Tan", profile.findViewById<TextView>(R.id.fullNameTextView)!!.text.toString())
        assertEquals("6591234567", profile.findViewById<TextView>(R.id.mobileTextView)!!.text.toString())
        assertEquals("player1@example.com", profile.findViewById<TextView>(R.id.emailTextView)!!.text.toString())
        val banks = profile.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        waitFor { banks.childCount == 1 }
        assertEquals("CIMB", banks.getChildAt(0).findViewById<TextView>(R.id.bankNameTextView)!!.text.toString())
        assertEquals("5566778899", banks.getChildAt(0).findViewById<TextView>(R.id.bankAccountNoTextView)!!.text.toString())

        // The package row opens the ranks at the player's package (Gold, of 5 packages).
        profile.findViewById<View>(R.id.topLayout)!!.performClick()
        var ranks: PackageRankDialogFragment? = null
        // The rank dialog is a fragment of the profile activity itself, not a child of another
        // fragment.
        waitFor { profile.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? PackageRankDialogFragment }.also { ranks = it }?.view != null }
        assertEquals(5, ranks!!.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)
        var page: View? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the pager lays out its pages on a frame
            // The page fragment is looked up in the rank dialog's child manager on each pass until
            // one has a view.
            ranks!!.childFragmentManager.fragments.firstNotNullOfOrNull { it as? PackageSelectionDetailsFragment }?.view.also { page = it } != null
        }
        assertEquals("Package Gold 1", page!!.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
    }

    companion object {
        /** Taps the signed-in main screen's profile icon; the profile, once its player shows. */
        fun openProfile(main: MainActivity = signIn()): ActivityController<ProfileActivity> {
            // With no argument, the default `signIn()` runs first, so a caller can open the
            // profile from a fresh start.
            main.findViewById<View>(R.id.profileImageView)!!.performClick()
            val profile = build(ProfileActivity::class.java)
            // An empty username means the player has not loaded yet; returning earlier would let
            // callers read blank fields.
            waitFor { profile.get().findViewById<TextView>(R.id.usernameTextView)!!.text.isNotEmpty() }
            return profile
        }
    }
}
