package com.evneren.star4d

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import unnamed.CommonDialogFragment
import unnamed.PackageSelectionDialogFragment
import unnamed.RegisterFragment

/**
 * A player who joined with a referral code picks a partnership package on the home page: proceed
 * waits for a pick, asks to confirm it, and the pick is saved at the stand-in.
 */
class PackageSelectionTest : AppTest() {

    @Test
    fun referredPlayerPicksAPackage() {
        val main = startMain()
        joinNow(main, "upline@example.com", "secret88", "91110001")
        val upline = server.user("email", "upline@example.com")!!
        Thread.sleep(600) // the tab takes one tap per 500 ms
        main.findViewById<View>(R.id.joinNowLayout)!!.performClick()
        waitFor { page(main) is RegisterFragment && page(main)!!.view != null }
        page(main)!!.requireView().findViewById<EditText>(R.id.referralCodeEditText)!!.setText("REF" + upline.get("user_id").asString)
        joinNow(main, "downline@example.com", "secret88", "91110002")
        logIn(main, "91110002", "secret88")
        val home = build(MainActivity::class.java).get()

        var dialog: PackageSelectionDialogFragment? = null
        waitFor { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it as? PackageSelectionDialogFragment }.also { dialog = it }?.view != null }
        val view = dialog!!.requireView()
        val ranks = view.findViewById<RecyclerView>(R.id.packageRecyclerView)!!
        waitFor { ranks.childCount == 3 }
        val proceed = view.findViewById<View>(R.id.proceedButton)!!
        assertFalse(proceed.isEnabled)
        assertEquals("Gold x5", ranks.getChildAt(1).findViewById<TextView>(R.id.rankNameTextView)!!.text.toString())
        ranks.getChildAt(1).performClick()
        waitFor { proceed.isEnabled }
        proceed.performClick()
        // The pick is confirmed first.
        var confirm: AlertDialog? = null
        waitFor { dialog!!.childFragmentManager.fragments.firstNotNullOfOrNull { it as? CommonDialogFragment }?.dialog.also { confirm = it as AlertDialog? } != null }
        confirm!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !dialog!!.isAdded }
        assertEquals("2", server.user("email", "downline@example.com")!!.get("rank_id").asString)
    }
}
