/*
 * Steps the font scale up twice and the display scale down once, checks the preview label, then
 * saves and reads the restarted splash screen's configuration.
 */
package com.evneren.star4d

import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The +/- steps move both scales, save stores them and the restarted app uses them. */
class DisplayFontSizeTest : AppTest() {

    @Test
    fun savedScalesApplyAfterTheRestart() {
        val screen = start(ChangeDisplayFontSizeActivity::class.java, openRow(R.id.changeDisplayLayout))
        val label = screen.findViewById<TextView>(R.id.labelTextView)!!
        val baseSize = label.textSize
        tap(screen.findViewById<View>(R.id.increaseFontImageView)!!, 2)
        tap(screen.findViewById<View>(R.id.decreaseDisplayImageView)!!, 1)
        waitFor { label.text.toString() == "110% / 95%" }
        // Two font steps reach 110% and one display step reaches 95%, and the label's size scales
        // by both, e.g. 20 px becomes 20 × 1.1 × 0.95 = 20.9.
        assertEquals(baseSize * 1.1f * 0.95f, label.textSize, 0.01f)

        screen.findViewById<View>(R.id.saveButton)!!.performClick()
        val restarted = start(CustomSplashScreenActivity::class.java, nextStarted())
        val configuration = restarted.resources.configuration
        assertEquals(1.1f, configuration.fontScale, 0.001f)
        // The display scale applies to the stable device density, truncated to a whole dpi.
        assertEquals((DisplayMetrics.DENSITY_DEVICE_STABLE * 0.95f).toInt(), configuration.densityDpi)
    }

    /** Taps [times] times, each after the 500 ms in which the screen ignores repeated taps. */
    private fun tap(view: View, times: Int) = repeat(times) {
        Thread.sleep(600)
        view.performClick()
        // The always-true condition makes waitFor return on its first check.
        waitFor { true }
    }
}
