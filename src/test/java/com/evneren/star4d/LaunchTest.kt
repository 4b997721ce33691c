/*
 * Runs the splash activity and follows the intents it starts, with the two version values set on
 * the server deciding the path. Empty values send the first launch to the currency list; picking
 * the second of three currencies stores SGD and leads to the main screen, and a later launch
 * starts the main screen directly. With only the first value set, an update dialog appears whose
 * cancel continues to the currency list. With both set, cancel finishes the splash and starts
 * nothing.
 */
package com.evneren.star4d

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.AppUpdateDialogFragment
import unnamed.PreferenceStore

/**
 * The launch job from the launcher, through the real Application, Koin and activities, against the
 * server stand-in: remote config applied, version checked, first run picks a currency and goes on
 * to the main screen, a later start goes straight there; an update shows its dialog.
 */
class LaunchTest : AppTest() {

    @Test
    fun firstRunPicksCurrencyAndLaterStartGoesStraightToMain() {
        server.setVersions("", "")
        // Confirms that requests go to the test server, which the request paths asserted below
        // rely on.
        assertEquals(server.address(), ApiClient.baseUrl.value)

        val currencyIntent = launchSplash()
        assertEquals(CurrencyActivity::class.java.name, currencyIntent.component?.className)
        assertTrue(server.requests.contains("GET /api/v1.0.0/app-version"))

        val currency = start(CurrencyActivity::class.java, currencyIntent)
        val list = currency.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount == 3 }
        // Child 1 is the second of the three currencies, which the next assertion expects to be
        // SGD.
        list.getChildAt(1).performClick()
        val mainIntent = nextStarted()
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        assertEquals("SGD", store().getCurrency()?.currency)
        start(MainActivity::class.java, mainIntent)

        // A second launch in the same test goes to the main screen instead of the currency list.
        assertEquals(MainActivity::class.java.name, launchSplash().component?.className)
    }

    @Test
    fun optionalUpdateCanBeSkippedAndForcedOneBlocks() {
        server.setVersions("99.0.0", "")
        val splash = launch()
        waitFor { splash.updateDialog()?.view != null }
        val optional = splash.updateDialog()!!.requireView()
        assertEquals(splash.getString(R.string.new_version_available), optional.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        optional.findViewById<View>(R.id.cancelButton)!!.performClick()
        // Cancel on the optional dialog lets the launch go on as if no update were offered.
        assertEquals(CurrencyActivity::class.java.name, nextStarted().component?.className)

        server.setVersions("99.0.0", "99.0.0")
        val blocked = launch()
        waitFor { blocked.updateDialog()?.view != null }
        val forced = blocked.updateDialog()!!.requireView()
        assertEquals(blocked.getString(R.string.update_required), forced.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        forced.findViewById<View>(R.id.cancelButton)!!.performClick()
        waitFor { blocked.isFinishing }
        // A null next activity shows that the forced dialog's cancel started nothing before the
        // splash finished.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * Finds the update dialog among the activity's own fragments; it is null until the dialog has
     * been added.
     */
    private fun FragmentActivity.updateDialog() =
        supportFragmentManager.fragments.firstOrNull { it is AppUpdateDialogFragment }

    /**
     * Launches the splash activity and returns the first intent it starts.
     */
    private fun launchSplash(): Intent {
        launch()
        return nextStarted()
    }
}
