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
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.ApiClient
import unnamed.AppUpdateDialogFragment
import unnamed.PreferenceStore

/**
 * The launch job from the launcher, through the real Application, Koin and activities, against the
 * server stand-in: remote config applied, version checked, first run picks a currency and goes on
 * to the main screen, a later start goes straight there; an update shows its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun firstRunPicksCurrencyAndLaterStartGoesStraightToMain() {
        server.setVersions("", "")
        assertEquals(server.address(), ApiClient.baseUrl.value)

        val currencyIntent = launchSplash()
        assertEquals(CurrencyActivity::class.java.name, currencyIntent.component?.className)
        assertTrue(server.requests.contains("GET /api/v1.0.0/app-version"))

        val currency = Robolectric.buildActivity(CurrencyActivity::class.java, currencyIntent).setup().get()
        val list = currency.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount == 3 }
        list.getChildAt(1).performClick()
        val mainIntent = nextStarted()
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        assertEquals("SGD", GlobalContext.get().get<PreferenceStore>().getCurrency()?.currency)
        Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()

        assertEquals(MainActivity::class.java.name, launchSplash().component?.className)
    }

    @Test
    fun optionalUpdateCanBeSkippedAndForcedOneBlocks() {
        server.setVersions("99.0.0", "")
        val splash = startSplash()
        waitFor { splash.updateDialog()?.view != null }
        val optional = splash.updateDialog()!!.requireView()
        assertEquals(splash.getString(R.string.new_version_available), optional.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        optional.findViewById<View>(R.id.cancelButton)!!.performClick()
        assertEquals(CurrencyActivity::class.java.name, nextStarted().component?.className)

        server.setVersions("99.0.0", "99.0.0")
        val blocked = startSplash()
        waitFor { blocked.updateDialog()?.view != null }
        val forced = blocked.updateDialog()!!.requireView()
        assertEquals(blocked.getString(R.string.update_required), forced.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        forced.findViewById<View>(R.id.cancelButton)!!.performClick()
        waitFor { blocked.isFinishing }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    private fun FragmentActivity.updateDialog() =
        supportFragmentManager.fragments.firstOrNull { it is AppUpdateDialogFragment }

    private fun startSplash(): SplashScreenActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    }

    private fun launchSplash(): Intent {
        startSplash()
        return nextStarted()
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

        /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** The next activity the app started, once it has asked for one. */
        fun nextStarted(): Intent {
            var intent: Intent? = null
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
            return intent!!
        }
    }
}
