/*
 * Signs in, opens the Referral tab and drives the referral hub through its link, its copy and
 * share actions and its commission tab, checking each step against the test server's records. The
 * expected link is the server's address plus "register?ref=REF" and the player's user id. The
 * referral code is then cut back out of that link and handed to the server to record deposits, so
 * the commission tab's total depends on the link step passing first.
 */
package com.evneren.star4d

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.turnover.view.activity.TurnoverActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The referral hub from the Referral tab: the player's link, copied and shared, and the
 * monthly bonus commission that players who joined with it earned.
 */
class ReferralTest : AppTest() {

    @Test
    fun referralLinkIsCopiedSharedAndEarnsMonthlyCommission() {
        val main = signIn()
        openTab(main, R.id.referralLayout)
        val hub = start(TurnoverActivity::class.java)
        val link = hub.findViewById<TextView>(R.id.referralLinkTextView)!!
        waitFor { link.text.isNotEmpty() }
        // The expected link is built from the server's record for the signed-in player, found by
        // the access token that the app stored.
        val me = server.user("access_token", store().getUserInfo()!!.accessToken!!)!!
        assertEquals(server.address() + "register?ref=REF" + me.get("user_id").asString, link.text.toString())

        val copy = hub.findViewById<TextView>(R.id.copyButton)!!
        copy.performClick()
        waitFor { copy.text.toString() == "Copied" }
        val clipboard = hub.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        hub.findViewById<View>(R.id.shareImageView)!!.performClick()
        // The share tap starts a chooser that carries the real ACTION_SEND intent in EXTRA_INTENT,
        // so the inner intent is unwrapped before its action and text are checked.
        val share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(link.text.toString(), share.getStringExtra(Intent.EXTRA_TEXT))

        // Two deposits of a player who joined with the link earn this player 10 % of each.
        val joined = JsonObject().apply { addProperty("referral_code", link.text.toString().substringAfter("ref=")) }
        // The code after "ref=" identifies the referrer, so both deposits are credited to the
        // signed-in player.
        server.earnCommission(joined, 250.0)
        server.earnCommission(joined, 100.0)
        // Tab index 1 is the commission tab; selecting it is what loads the total and the monthly
        // rows checked below.
        hub.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        val total = hub.findViewById<TextView>(R.id.totalAmountTextView)!!
        // Worked total: 10 % of 250.0 is 25, 10 % of 100.0 is 10, and 25 + 10 = 35, shown with two
        // decimals.
        waitFor { total.text.toString() == "35.00" }
        val months = hub.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Both deposits are expected to collect into a single monthly row.
        waitFor { months.childCount == 1 }
        assertEquals("turnover_bonus", months.getChildAt(0).findViewById<TextView>(R.id.topLeftLabelTextView)!!.text.toString())
    }
}
