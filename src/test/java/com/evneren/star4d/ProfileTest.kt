package com.evneren.star4d

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.BetOneTest.Companion.dialogMessage
import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/**
 * Job 22: the main screen's profile icon opens the player's details and banks, as the stand-in keeps
 * them; the package row shows the player's package.
 */
class ProfileTest : AppTest() {

    @Test
    fun profileShowsThePlayersDetailsAndBanks() {
        val main = signIn()
        server.addBank(store().getUserInfo()!!.accessToken!!, "CIMB", "5566778899", "Amy Tan")
        server.user("access_token", store().getUserInfo()!!.accessToken!!)!!.addProperty("rank_id", "2")
        val profile = openProfile(main).get()

        assertEquals("Amy Tan", profile.findViewById<TextView>(R.id.fullNameTextView)!!.text.toString())
        assertEquals("6591234567", profile.findViewById<TextView>(R.id.mobileTextView)!!.text.toString())
        assertEquals("player1@example.com", profile.findViewById<TextView>(R.id.emailTextView)!!.text.toString())
        val banks = profile.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        waitFor { banks.childCount == 1 }
        assertEquals("CIMB", banks.getChildAt(0).findViewById<TextView>(R.id.bankNameTextView)!!.text.toString())
        assertEquals("5566778899", banks.getChildAt(0).findViewById<TextView>(R.id.bankAccountNoTextView)!!.text.toString())

        // The package row shows the package the player picked.
        profile.findViewById<View>(R.id.topLayout)!!.performClick()
        waitFor { dialogMessage() == "Gold" }
    }

    companion object {
        /** Taps the signed-in main screen's profile icon; the profile, once its player shows. */
        fun openProfile(main: MainActivity = signIn()): ActivityController<ProfileActivity> {
            main.findViewById<View>(R.id.profileImageView)!!.performClick()
            val profile = build(ProfileActivity::class.java)
            waitFor { profile.get().findViewById<TextView>(R.id.usernameTextView)!!.text.isNotEmpty() }
            return profile
        }
    }
}
