/*
 * Drives Bet 1's two pickers end to end: `openBetOne` and `tap` from BetOneTest open the bet
 * screen and press a view, `start` brings up the picker activity that the tap launched, and
 * `waitFor` polls until the bet screen shows the picker's result. The order matters, because the
 * provider row stays hidden until a date with two providers is picked, so the date picker has to
 * run before the provider picker.
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.BetOneTest.Companion.openBetOne
import com.evneren.star4d.BetOneTest.Companion.tap
import com.evneren.star4d.BetOneTest.Companion.text
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.common.activity.SpinnerProviderPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The pickers as Bet 1 opens them: the draw date picker lists the stand-in's draws (backing out
 * keeps the date), a picked date comes back; on a date with two providers the provider picker
 * opens, and the picked provider names the screen with its own pools.
 */
class BetPickersTest : AppTest() {

    @Test
    fun pickedDrawDateAndProviderComeBackToTheBetScreen() {
        val bet = openBetOne(signIn(100.0))
        val firstDate = bet.text(R.id.betDateLayout)
        assertEquals(View.GONE, bet.findViewById<View>(R.id.providerView)!!.visibility)

        tap(bet, R.id.betDateLayout)
        val dates = start(SpinnerPickerActivity::class.java)
        // Backing out sends no result, so the date label must still read as it did on opening.
        dates.onBackPressedDispatcher.onBackPressed()
        waitFor { dates.isFinishing }
        assertEquals(firstDate, bet.text(R.id.betDateLayout))

        tap(bet, R.id.betDateLayout)
        val list = start(SpinnerPickerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount == 3 }
        // Child 2 is the third draw listed, which the wait below expects to be three days from
        // today.
        list.getChildAt(2).performClick()
        waitFor { bet.text(R.id.betDateLayout) == java.time.LocalDate.now().plusDays(3).toString() }
        assertEquals(View.VISIBLE, bet.findViewById<View>(R.id.providerView)!!.visibility)

        tap(bet, R.id.providerView)
        val providers = start(SpinnerProviderPickerActivity::class.java).findViewById<ViewGroup>(R.id.providerListLayout)!!
        waitFor { providers.childCount == 2 }
        providers.getChildAt(1).performClick()
        waitFor { bet.text(R.id.titleTextView) == "East Malaysia" }
        assertEquals(2, bet.findViewById<RecyclerView>(R.id.poolRecyclerView)!!.childCount)
    }
}
