/*
 * Drives a signed-in player holding 100.0 from Bet 1 to the confirmation screen and through two
 * confirm attempts, changing the server's balance between them. placeBet reuses the same Bet 1
 * steps and returns the next started intent without checking which activity it names.
 */
package com.evneren.star4d

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.BetOneTest.Companion.confirmDialog
import com.evneren.star4d.BetOneTest.Companion.keyIn
import com.evneren.star4d.BetOneTest.Companion.openBetOne
import com.evneren.star4d.BetOneTest.Companion.pickPools
import com.evneren.star4d.BetOneTest.Companion.tap
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.BetCover
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * Confirming Bet 1: the confirmation lists the keyed numbers, a line can be removed once its prompt
 * is confirmed; the stand-in refuses a bet over the balance with its message, and a bet within it
 * is kept as the player's order, lowers the balance and opens the order's receipt.
 */
class BetOneConfirmationTest : AppTest() {

    @Test
    fun confirmPlacesTheOrderAndOpensItsReceipt() {
        val bet = openBetOne(signIn(100.0))
        val token = store().getUserInfo()!!.accessToken!!
        // The pool picked after the first number stays selected, so the second number is added
        // without picking a pool again.
        keyIn(bet, "1234", "2", "1")
        pickPools(bet, 0)
        tap(bet, R.id.keypadAdd)
        keyIn(bet, "5678", "1", "1")
        tap(bet, R.id.keypadAdd)
        tap(bet, R.id.betButton)

        val confirm = start(BetOneConfirmationActivity::class.java)
        val lines = confirm.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { lines.childCount == 2 }
        // Removes the second line, 5678, which leaves 1234 with Big 2 and Small 1 on one pool:
        // 3.00 in all.
        lines.getChildAt(1).findViewById<View>(R.id.removeLayout)!!.performClick()
        confirmDialog()
        waitFor { lines.childCount == 1 }

        // A balance of 2.0 is below the 3.00 bet, so the server refuses it and no order is stored.
        server.balances[token] = 2.0
        confirm.findViewById<View>(R.id.confirmButton)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient balance." }
        assertEquals(0, server.orders[token]!!.size())

        server.balances[token] = 100.0
        Thread.sleep(600) // the button takes one tap per 500 ms
        confirm.findViewById<View>(R.id.confirmButton)!!.performClick()
        val receipt = nextStarted()
        assertEquals(OrderDetailActivity::class.java.name, receipt.component?.className)
        val order = server.orders[token]!!.single().asJsonObject
        // The receipt carries the order as a BetCover under OBJECT, and its id must match the
        // stored order's id.
        assertEquals(order.get("order_id").asString, receipt.getParcelableExtra("OBJECT", BetCover::class.java)!!.orderId)
        assertEquals("1234", order.getAsJsonArray("round_data").single().asJsonObject.get("number").asString)
        // 100.0 less the 3.00 bet leaves 97.0.
        assertEquals(97.0, server.balances[token]!!, 0.0)
    }

    companion object {
        /** The player bets [number] (Big 2, Small 1) on the first pool of Bet 1 and confirms; returns the receipt's intent. */
        fun placeBet(main: MainActivity, number: String): Intent {
            val bet = openBetOne(main)
            keyIn(bet, number, "2", "1")
            pickPools(bet, 0)
            tap(bet, R.id.keypadAdd)
            tap(bet, R.id.betButton)
            // Confirms straight away, so the player's balance must cover Big 2 plus Small 1 on one
            // pool, which is 3.00.
            start(BetOneConfirmationActivity::class.java).findViewById<View>(R.id.confirmButton)!!.performClick()
            return nextStarted()
        }
    }
}
