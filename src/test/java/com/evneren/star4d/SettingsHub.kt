package com.evneren.star4d

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.LaunchTest.Companion.nextStarted
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.server.response.UserCover
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.ApiClient
import unnamed.PreferenceStore

/**
 * The way to the settings screens as the program goes: launcher, currency pick, main screen; a
 * signed-in session (signing in is another job's) shows the Setting tab, whose screen opens a row.
 */
object SettingsHub {

    /** Starts the activity the app asked for. */
    fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the settings screen from the main screen's Setting tab, then taps the row [rowId]. */
    fun openRow(server: StandInServer, rowId: Int): Intent {
        // Each test is a fresh process, but the API client resolves its session store once per
        // class loader: point it at this test's store, as a new process would.
        ApiClient.apiLazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(ApiClient.apiLazy, GlobalContext.get().get<PreferenceStore>())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val currency = start(CurrencyActivity::class.java, nextStarted())
        val list = currency.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount == 3 }
        list.getChildAt(1).performClick()
        val mainIntent = nextStarted()
        // A session that the stand-in knows (its wallet answers it).
        server.balances["token-1"] = 0.0
        GlobalContext.get().get<PreferenceStore>()
            .setUserInfo(UserCover("token-1", "SGD", "", null, "player1", "6591234567", true))
        val main = start(MainActivity::class.java, mainIntent)
        val tab = main.findViewById<View>(R.id.settingLayout)!!
        waitFor { tab.isShown }
        tab.performClick()
        val setting = start(SettingActivity::class.java, nextStarted())
        setting.findViewById<View>(rowId)!!.performClick()
        return nextStarted()
    }
}
