package com.evneren.star4d

import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Job 27: the +/- steps move both scales, save stores them and the restarted app uses them. */
@RunWith(RobolectricTestRunner::class)
class DisplayFontSizeTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun savedScalesApplyAfterTheRestart() {
        val screen = SettingsHub.start(ChangeDisplayFontSizeActivity::class.java, SettingsHub.openRow(server, R.id.changeDisplayLayout))
        val label = screen.findViewById<TextView>(R.id.labelTextView)!!
        val baseSize = label.textSize
        tap(screen.findViewById<View>(R.id.increaseFontImageView)!!, 2)
        tap(screen.findViewById<View>(R.id.decreaseDisplayImageView)!!, 1)
        waitFor { label.text.toString() == "110% / 95%" }
        assertEquals(baseSize * 1.1f * 0.95f, label.textSize, 0.01f)

        screen.findViewById<View>(R.id.saveButton)!!.performClick()
        val restarted = SettingsHub.start(CustomSplashScreenActivity::class.java, LaunchTest.nextStarted())
        val configuration = restarted.resources.configuration
        assertEquals(1.1f, configuration.fontScale, 0.001f)
        assertEquals((DisplayMetrics.DENSITY_DEVICE_STABLE * 0.95f).toInt(), configuration.densityDpi)
    }

    /** Taps [times] times, each after the 500 ms in which the screen ignores repeated taps. */
    private fun tap(view: View, times: Int) = repeat(times) {
        Thread.sleep(600)
        view.performClick()
        waitFor { true }
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
