/*
 * Walks the three bet screens from the signed-in main screen's menu: it taps a menu label, starts
 * the bet activity, taps its guide control, starts the guide, and checks the pager and the skip
 * label before closing it. Each entry pairs a Triple (menu label, bet activity, view id of the
 * guide control) with the guide activity that control should start.
 */
package com.evneren.star4d

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetTwoActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The how-to-bet guides from the bet screens' toolbars (Bet 1's guide icon, Bet 2's how-to-bet
 * button, Bet 3's menu): six pages each, Skip on the first, Done on the last; both close the guide.
 */
class HowToBetTest : AppTest() {

    @Test
    fun eachBetScreenOpensItsGuideWhichSkipOrDoneCloses() {
        val main = signIn()
        val screens = listOf(
            Triple("Bet now", BetOneActivity::class.java, R.id.actionImageView) to HowToBetActivity::class.java,
            Triple("Bet 2", BetTwoActivity::class.java, R.id.startButton) to HowToBetTwoActivity::class.java,
            Triple("Bet 3", BetThreeActivity::class.java, R.id.menuImageView) to HowToBetThreeActivity::class.java,
        )
        // Only the first guide is paged to its last page to see the label change to Done; the
        // other two close through Skip from their first page.
        for ((index, screen) in screens.withIndex()) {
            val (label, type, button) = screen.first
            tapMenu(main, label)
            val bet: Activity = start(type)
            Thread.sleep(600) // the toolbar takes one tap per 500 ms
            bet.findViewById<View>(button)!!.performClick()
            val guide: Activity = start(screen.second)
            val pager = guide.findViewById<ViewPager2>(R.id.viewPager2)!!
            val skip = guide.findViewById<TextView>(R.id.skipTextView)!!
            assertEquals(6, pager.adapter!!.itemCount)
            assertEquals("Skip", skip.text.toString())
            if (index == 0) {
                // Index 5 is the last of the six pages asserted above.
                pager.currentItem = 5
                waitFor { skip.text.toString() == "Done" }
            }
            skip.performClick()
            waitFor { guide.isFinishing }
        }
    }
}
