/*
 * Exercises Bet 2's grid of input rows, which the screen fills from its own keypads. A row gets
 * focus through `touch`, and `type` presses keypad buttons one by one, idling the main looper
 * after each so every key's effect lands before the next. The test types into a row and clears it,
 * then picks a pool on the provider keypad for row 1, types the bet into row 2, prices it and
 * buys. The `server` records the order and the balance under the player's token. BetThreeTest
 * reuses both companion helpers.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.BetTwoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Bet 2 from the Home menu: Clear empties the grid back to its D and # rows; the pools fill the
 * provider keypad, the grid rows are typed on the keypads with ABS 3 pm on, check order prices
 * them, and Buy places them and opens the bet's receipt in place of the grid.
 */
class BetTwoTest : AppTest() {

    @Test
    fun gridIsClearedThenPricedAndBoughtIntoItsReceipt() {
        tapMenu(signIn(5.0), "Bet 2")
        val token = store().getUserInfo()!!.accessToken!!
        val bet = start(BetTwoActivity::class.java)
        val rows = bet.findViewById<ViewGroup>(R.id.betTwoItemLinearLayout)!!
        fun row(index: Int) = rows.getChildAt(index).findViewById<EditText>(R.id.inputTextView)!!
        // The grid is built after the screen opens, so all 50 rows must exist before any row index
        // is used.
        waitFor { rows.childCount == 50 }
        val buy = bet.findViewById<View>(R.id.buyButton)!!
        val keypad = bet.findViewById<View>(R.id.betTwoKeyboard)!!
        row(2).touch()
        keypad.type("12")
        bet.findViewById<View>(R.id.clearButton)!!.performClick()
        // Clear keeps the fixed labels: the wait expects row 1 back to a bare # while row 2 is
        // empty.
        waitFor { row(2).text.isEmpty() && row(1).text.toString() == "#" }
        assertFalse(buy.isEnabled)

        row(1).touch()
        val provider = bet.findViewById<View>(R.id.providerKeyboard)!!
        val pools = provider.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { pools.childCount == 3 }
        // Child 1 of the three pools sets row 1 to #2, as asserted below, and Next then moves
        // focus to row 2.
        pools.getChildAt(1).performClick()
        provider.findViewById<View>(R.id.keypadProviderNext)!!.performClick()
        waitFor { row(2).isFocused }
        keypad.type("1234#2#1")
        assertEquals("#2", row(1).text.toString())
        assertEquals("1234#2#1", row(2).text.toString())
        bet.findViewById<View>(R.id.absCardView)!!.performClick()
        waitFor { bet.findViewById<CompoundButton>(R.id.absSwitchButton)!!.isChecked }

        bet.findViewById<View>(R.id.checkOrderImageView)!!.performClick()
        waitFor { bet.findViewById<TextView>(R.id.checkOrderTextView)!!.text.toString() == "3.00" }
        assertTrue(buy.isEnabled)
        buy.performClick()
        // The sign-in balance of 5.0 less the 3.00 priced above leaves 2.0.
        waitFor { server.balances[token] == 2.0 }
        val order = server.orders[token]!![0].asJsonObject
        assertEquals("D\n#2\n1234#2#1", order["custom_round_data"].asString)
        assertEquals(true, order["isABSThreePM"].asBoolean)

        // Buy may start other activities first, so intents are taken in order until one targets
        // the receipt screen.
        val receipt = generateSequence { nextStarted() }.first { it.component?.className == OrderDetailActivity::class.java.name }
        assertEquals(order["order_id"].asString, receipt.getParcelableExtra("OBJECT", BetTwoData::class.java)!!.orderId)
        assertTrue(bet.isFinishing)
    }

    companion object {
        /** A finger's tap on a field that takes its touches itself. */
        fun View.touch() {
            // Both events land at (1, 1), so the field sees a complete down and up press; idling
            // the looper then runs whatever the tap posted.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Taps the keys of a bet keypad: digits, D, # and new line (its Next key). */
        fun View.type(keys: String) = keys.forEach { key ->
            val id = when (key) {
                'D' -> R.id.keypadD
                '#' -> R.id.keypadHash
                '\n' -> R.id.keypadNext
                else -> resources.getIdentifier("keypad$key", "id", context.packageName)
            }
            // Keys other than D, # and newline are looked up by name as keypad plus the character,
            // so a digit such as 1 maps to the id keypad1.
            findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
