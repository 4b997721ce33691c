/*
 * Checks the bonus commission list on the referral hub's third tab against records the test adds
 * to the `server`. Two commissions are earned by a joiner carrying the player's referral code, and
 * one of them is backdated so that a date range of today keeps only the other. The date picker and
 * the detail sheet are both found in the DrawListFragment's child fragment manager, so that
 * fragment's view must exist first.
 */
package com.evneren.star4d

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.turnover.view.activity.TurnoverActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BonusCommissionDetailSheet
import unnamed.DrawListFragment

/**
 * The referral hub's bonus commission records: all of them, then those of a date range picked
 * (today), cleared again; a record opens its detail.
 */
class BonusCommissionTest : AppTest() {

    @Test
    fun recordsFilterByDateAndOpenTheirDetail() {
        val main = signIn()
        val me = server.user("access_token", store().getUserInfo()!!.accessToken!!)!!
        // The joiner's referral code is REF plus the player's user_id, which ties both commissions
        // to this player.
        val joined = JsonObject().apply { addProperty("referral_code", "REF" + me.get("user_id").asString) }
        server.earnCommission(joined, 250.0)
        server.earnCommission(joined, 80.0)
        // Backdating one record leaves only the other inside a range of today.
        server.commissions[me.get("user_id").asString]!![0].asJsonObject.addProperty("created_at", "2025-01-05 10:00:00")
        openTab(main, R.id.referralLayout)
        val hub = start(TurnoverActivity::class.java)
        hub.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        var records: Fragment? = null
        waitFor { hub.supportFragmentManager.fragments.firstOrNull { it is DrawListFragment }.also { records = it }?.view != null }
        val view = records!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount == 2 }

        for (field in listOf(R.id.fromDateText, R.id.toDateText)) {
            view.findViewById<View>(field)!!.performClick()
            var picker: MaterialDatePicker<*>? = null
            waitFor { (records!!.childFragmentManager.findFragmentByTag("date") as MaterialDatePicker<*>?).also { picker = it }?.dialog?.isShowing == true }
            // Confirming takes the picker's current selection, and the filled field below is the
            // sign that the choice came back.
            picker!!.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
            waitFor { view.findViewById<TextView>(field)!!.text.isNotEmpty() }
        }
        view.findViewById<View>(R.id.searchButton)!!.performClick()
        waitFor { list.childCount == 1 }
        // takeLast(4) compares only the label's last four characters, so any text before the
        // amount is ignored.
        assertEquals("8.00", list.getChildAt(0).findViewById<TextView>(R.id.topRightLabelTextView)!!.text.toString().takeLast(4))

        list.getChildAt(0).performClick()
        var detail: BonusCommissionDetailSheet? = null
        waitFor { records!!.childFragmentManager.fragments.firstNotNullOfOrNull { it as? BonusCommissionDetailSheet }.also { detail = it }?.view != null }
        assertEquals("8.00", detail!!.requireView().findViewById<TextView>(R.id.amountText)!!.text.toString())
        detail!!.dismiss()

        view.findViewById<View>(R.id.clearButton)!!.performClick()
        // Clear drops the range and brings both records back.
        waitFor { list.childCount == 2 }
    }
}
