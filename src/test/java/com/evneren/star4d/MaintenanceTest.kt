/*
 * Sets the server's maintenance flag after the main screen has started, launches, and builds the
 * maintenance activity to check its text. Each pause and resume of that activity sends the server
 * another request. While the flag is set it starts nothing; once the flag is cleared, the splash
 * and then the main screen start.
 */
package com.evneren.star4d

import android.view.View
import android.widget.TextView
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.MaintenanceActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A server under maintenance answers 503; the launcher's version check then opens the
 * maintenance screen, which stays while the server is still down and, resumed once it is back,
 * starts over through the splash screen to the main screen.
 */
class MaintenanceTest : AppTest() {

    @Test
    fun maintenanceScreenWaitsUntilTheServerIsBack() {
        startMain()
        server.maintenance = true
        launch()
        val screen = build(MaintenanceActivity::class.java)
        val text = screen.get().getString(R.string.under_maintenance)
        assertTrue(screen.get().binding.root.hasText(text))

        // The request count taken before resuming shows that resuming sends a new request.
        val sent = server.requests.size
        screen.pause().resume()
        waitFor { server.requests.size > sent && screen.get().viewModel.refreshSubject.value == false }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        server.maintenance = false
        screen.pause().resume()
        start(CustomSplashScreenActivity::class.java)
        start(MainActivity::class.java)
    }

    /**
     * True when a TextView under this view contains the text; `findViewsWithText` matches
     * case-insensitively.
     */
    private fun View.hasText(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it is TextView }
}
