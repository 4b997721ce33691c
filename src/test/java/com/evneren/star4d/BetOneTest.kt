/*
 * Tests Bet 1 through the screen's own helpers. openBetOne reaches the screen from the Home menu,
 * and keyIn picks the first number type and types the number and amounts on the keypad. pickPools
 * taps pool rows, and tap spaces out button presses to get past the screen's tap gap. The dialog
 * helpers confirm or read the latest dialog, and the tests wait on toasts and on the bet button's
 * text for each result.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Bet 1 from the Home menu's "Bet now": the stand-in's master data gives the draw, provider, number
 * types and pools; a number keyed in with its amounts is kept only once a pool is chosen, and the
 * bet total follows the pools and the R option; Clear, once confirmed, empties the list; a number
 * being edited is saved over itself even when an earlier one is removed meanwhile.
 */
class BetOneTest : AppTest() {

    @Test
    fun keyedNumberGoesIntoTheBetListAndClearEmptiesIt() {
        val bet = openBetOne(signIn(100.0))
        // The draw shown is tomorrow, in LocalDate's year-month-day form.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), bet.text(R.id.betDateLayout))
        assertEquals("West Malaysia", bet.text(R.id.titleTextView))
        assertEquals(3, bet.findViewById<RecyclerView>(R.id.poolRecyclerView)!!.childCount)

        keyIn(bet, "1234", "2", "1")
        tap(bet, R.id.keypadAdd)
        // With no pool chosen, the number is refused with a dialog instead of a toast.
        waitFor { dialogMessage() == "Please select at least one pool from above." }

        pickPools(bet, 0, 1)
        tap(bet, R.id.keypadAdd)
        waitFor { ShadowToast.getTextOfLatestToast() == "Number saved" }
        val row = bet.findViewById<View>(R.id.numberListLayout)!!
        assertEquals("1234 2.00 1.00", listOf(R.id.numberTextView, R.id.bigAmountTextView, R.id.smallAmountTextView)
            .joinToString(" ") { row.findViewById<TextView>(it)!!.text })
        // Big 2 plus Small 1 is 3.00 per pool, times the two pools picked: 6.00.
        assertEquals("Bet 6.00", bet.text(R.id.betButton))

        tap(bet, R.id.clearButton)
        confirmDialog()
        // Waiting on the button text catches the total dropping back to zero after Clear.
        waitFor { bet.text(R.id.betButton) == "Bet 0.00" }
        assertEquals(0, bet.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount)
    }

    @Test
    fun removingAnEarlierNumberWhileEditingSavesOverTheEditedOne() {
        val bet = openBetOne(signIn(100.0))
        val list = bet.findViewById<RecyclerView>(R.id.recyclerView)!!
        pickPools(bet, 0)
        for (number in listOf("1234", "5678")) { // a keypad key takes one tap each 500 ms
            // Resetting the toasts makes each wait see this number's own "Number saved" rather
            // than the previous one.
            ShadowToast.reset()
            keyIn(bet, number, "1", "1")
            tap(bet, R.id.keypadAdd)
            waitFor { ShadowToast.getTextOfLatestToast() == "Number saved" }
        }
        waitFor { list.childCount == 2 }
        // The second number is being edited when the first is removed.
        list.getChildAt(1).findViewById<View>(R.id.editLayout)!!.performClick()
        // Waiting on selectedRoundIndex lets the edit tap take effect before the earlier row is
        // removed.
        waitFor { bet.viewmodel.selectedRoundIndex.o() == 1 }
        list.getChildAt(0).findViewById<View>(R.id.removeLayout)!!.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        ShadowToast.reset()
        tap(bet, R.id.keypadAdd)
        waitFor { ShadowToast.getTextOfLatestToast() == "Number saved" }
        // There is still one line: the save replaced the edited number instead of adding a new
        // one.
        assertEquals(1, list.adapter!!.itemCount)
    }

    companion object {
        /** The signed-in player opens Bet 1 from the Home menu; returns once its draws show. */
        fun openBetOne(main: MainActivity): BetOneActivity {
            tapMenu(main, "Bet now")
            val bet = start(BetOneActivity::class.java)
            waitFor { bet.text(R.id.betDateLayout).isNotEmpty() }
            return bet
        }

        /** The 4D number type, the number on the keypad, then the Big and Small amounts. */
        fun keyIn(bet: BetOneActivity, number: String, big: String, small: String) {
            bet.findViewById<RecyclerView>(R.id.numberTypeRecyclerView)!!.getChildAt(0).performClick()
            number.forEach { tap(bet, keypad(it)) }
            tap(bet, R.id.bigLinearLayout)
            big.forEach { tap(bet, keypad(it)) }
            tap(bet, R.id.smallLinearLayout)
            small.forEach { tap(bet, keypad(it)) }
        }

        fun pickPools(bet: BetOneActivity, vararg positions: Int) =
            positions.forEach { bet.findViewById<RecyclerView>(R.id.poolRecyclerView)!!.getChildAt(it).performClick() }

        /** Taps a view of the screen; the screen's buttons take one tap per 500 ms. */
        fun tap(bet: BetOneActivity, id: Int) {
            // Digit keys are tapped at once; any other view waits 600 ms to get past the 500 ms
            // gap between taps.
            Thread.sleep(if (id in keypadDigits) 0 else 600)
            bet.findViewById<View>(id)!!.performClick()
            // Idles the looper so work posted by the click runs before the next tap.
            shadowOf(Looper.getMainLooper()).idle()
        }

        private val keypadDigits = listOf(R.id.keypad0, R.id.keypad1, R.id.keypad2, R.id.keypad3, R.id.keypad4,
            R.id.keypad5, R.id.keypad6, R.id.keypad7, R.id.keypad8, R.id.keypad9)

        /**
         * Subtracting '0' gives the key's index, so '7' maps to keypad7; any character outside 0
         * to 9 is out of range.
         */
        private fun keypad(digit: Char) = keypadDigits[digit - '0']

        /**
         * Throws through !! when the screen has no view with that id.
         */
        fun BetOneActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

        /** Taps the positive button of the dialog that shows. */
        fun confirmDialog() {
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Idles so the dialog's action runs before the caller checks the result.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The message of the dialog shown last. */
        fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}
