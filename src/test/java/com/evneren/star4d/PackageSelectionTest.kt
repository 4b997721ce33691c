/*
 * Registers an upline and then a downline whose referral code is `REF` followed by the upline's
 * user id. It logs the downline in and rebuilds the main screen. The package picker is a child
 * fragment of the main screen's fragments, so `pickers` searches one level down on every call.
 * Counting `/home` requests from before the rebuild, the test checks that the first show gives two
 * loads and one picker, that confirming the second rank stores `rank_id` 2 on the server, and that
 * a refresh's two further loads open no picker.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.CommonDialogFragment
import unnamed.FragmentHomeBinding
import unnamed.PackageSelectionDialogFragment
import unnamed.RegisterFragment

/**
 * A player who joined with a referral code picks a partnership package on the home page, whose
 * picker shows once: proceed waits for a pick, asks to confirm it, and the pick is saved at the
 * stand-in; the next home load asks no more.
 */
class PackageSelectionTest : AppTest() {

    @Test
    fun referredPlayerPicksAPackage() {
        val main = startMain()
        joinNow(main, "upline@example.com", "secret88", "91110001")
        val upline = server.user("email", "upline@example.com")!!
        Thread.sleep(600) // the tab takes one tap per 500 ms
        main.findViewById<View>(R.id.joinNowLayout)!!.performClick()
        // The referral field is on the Register page, so the test waits for that page's view
        // before typing into it.
        waitFor { page(main) is RegisterFragment && page(main)!!.view != null }
        page(main)!!.requireView().findViewById<EditText>(R.id.referralCodeEditText)!!.setText("REF" + upline.get("user_id").asString)
        joinNow(main, "downline@example.com", "secret88", "91110002")
        logIn(main, "91110002", "secret88")
        // Baseline for the `/home` requests the rebuilt main screen makes.
        val loads = server.requests.count { it.endsWith("/home") }
        val home = build(MainActivity::class.java).get()
        // A lambda, so each call reads the fragment managers again instead of keeping an old list.
        val pickers = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PackageSelectionDialogFragment>() }

        waitFor { pickers().firstOrNull()?.view != null }
        val dialog = pickers().first()
        val view = dialog.requireView()
        val ranks = view.findViewById<RecyclerView>(R.id.packageRecyclerView)!!
        waitFor { ranks.childCount == 3 }
        // The home page loads once as it first shows (home, and home again on the drawer's answer): one picker.
        waitFor { server.requests.count { it.endsWith("/home") } == loads + 2 }
        // After the pause, idling the main looper runs any posted work, so an extra load or a
        // second picker would show in the counts below.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(loads + 2, server.requests.count { it.endsWith("/home") })
        assertEquals(1, pickers().size)
        val proceed = view.findViewById<View>(R.id.proceedButton)!!
        // Proceed stays disabled until a rank is picked.
        assertFalse(proceed.isEnabled)
        assertEquals("Gold x5", ranks.getChildAt(1).findViewById<TextView>(R.id.rankNameTextView)!!.text.toString())
        ranks.getChildAt(1).performClick()
        waitFor { proceed.isEnabled }
        proceed.performClick()
        // The pick is confirmed first.
        var confirm: AlertDialog? = null
        // The confirmation is a child of the picker, and its dialog is cast to AlertDialog to
        // reach its buttons.
        waitFor { dialog.childFragmentManager.fragments.firstNotNullOfOrNull { it as? CommonDialogFragment }?.dialog.also { confirm = it as AlertDialog? } != null }
        confirm!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isAdded }
        // Child 1, Gold x5, is saved on the server as `rank_id` 2.
        assertEquals("2", server.user("email", "downline@example.com")!!.get("rank_id").asString)

        // Once saved, the pick is not asked for again at the next home load.
        val binding = HomeTest.homePage(home).binding as FragmentHomeBinding
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(binding.root) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { server.requests.count { it.endsWith("/home") } == loads + 4 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pickers().size)
    }
}
