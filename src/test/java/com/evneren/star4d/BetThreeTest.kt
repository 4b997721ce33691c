/*
 * Walks Bet 3 from an empty Buy through pricing to the receipt, checking the screen against what
 * the `server` recorded under the signed-in token. The keypad helpers `touch` and `type` come from
 * BetTwoTest. `nextStarted` returns the intent that Buy launched, and that intent is then started
 * to show the receipt.
 */
package com.evneren.star4d

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evneren.star4d.BetOneTest.Companion.dialogMessage
import com.evneren.star4d.BetTwoTest.Companion.touch
import com.evneren.star4d.BetTwoTest.Companion.type
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.BetTwoData
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Bet 3 from the Home menu: Buy with no text asks for it; a bet typed on the screen's keypad is
 * priced by check order, bought, and its receipt opens with the stand-in's order in its place.
 */
class BetThreeTest : AppTest() {

    @Test
    fun typedBetIsPricedAndBoughtToItsReceipt() {
        tapMenu(signIn(20.0), "Bet 3")
        val token = store().getUserInfo()!!.accessToken!!
        val bet = start(BetThreeActivity::class.java)
        val buy = bet.findViewById<View>(R.id.buyButton)!!
        buy.performClick()
        waitFor { dialogMessage() == "Please fill in all input." }

        val field = bet.findViewById<EditText>(R.id.betThreeInputEditText)!!
        field.touch()
        // The newlines are the keypad's Next key, so the field ends up holding the same three
        // lines that the order's custom_round_data must equal later.
        bet.findViewById<View>(R.id.betThreeKeyboard)!!.type("D\n#12\n1234#2#1")
        bet.findViewById<View>(R.id.checkOrderImageView)!!.performClick()
        waitFor { bet.findViewById<TextView>(R.id.checkOrderTextView)!!.text.toString() == "SGD 6.00" }

        Thread.sleep(600) // the button takes one tap per 500 ms
        buy.performClick()
        val receipt = nextStarted()
        val order = server.orders[token]!![0].asJsonObject
        assertEquals(order["order_id"].asString, receipt.getParcelableExtra("OBJECT", BetTwoData::class.java)!!.orderId)
        assertEquals("D\n#12\n1234#2#1", order["custom_round_data"].asString)
        // The sign-in balance of 20 less the 6.00 that the check order showed leaves 14.
        assertEquals(14.0, server.balances[token]!!, 0.0)
        // After the purchase the screen both empties its input and finishes.
        waitFor { field.text.isEmpty() && bet.isFinishing }
        val total = start(OrderDetailActivity::class.java, receipt).findViewById<TextView>(R.id.totalAmountTextView)!!
        waitFor { total.text.toString() == "SGD 6.00" }
    }
}
