/*
 * Builds PromotionActivity from the intent that `IntentFactory.createNewMenu` returns for 9 and
 * "Promotion", without going through a menu. It waits for two promotions, checks their names in
 * order, taps the second, and reads the details fragment added to the activity.
 */
package com.evneren.star4d

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.main.ui.activity.PromotionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.IntentFactory
import unnamed.PromotionDetailsFragment

/**
 * Promotions, started with the intent the daily check-in popup builds (IntentFactory.createNewMenu):
 * the stand-in's promotions are listed, and a tapped one shows its own content in the details.
 */
class PromotionTest : AppTest() {

    @Test
    fun listsPromotionsAndOpensTheTappedOnesDetails() {
        val intent = IntentFactory.createNewMenu(RuntimeEnvironment.getApplication(), 9, "Promotion")
        val screen = Robolectric.buildActivity(PromotionActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.promotionRecyclerView)!!
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Welcome bonus", "Daily rebate"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.promotionNameTextView)!!.text.toString() })

        // Child 1 is Daily rebate, so the details must show the rebate text rather than the first
        // promotion's.
        list.getChildAt(1).performClick()
        var details: PromotionDetailsFragment? = null
        waitFor {
            details = screen.supportFragmentManager.fragments.filterIsInstance<PromotionDetailsFragment>().firstOrNull()
            details?.view != null
        }
        // `trim` allows for whitespace around the rendered content.
        assertEquals("1% back on every bet",
            details!!.requireView().findViewById<TextView>(R.id.promotionTextView)!!.text.toString().trim())
    }
}
