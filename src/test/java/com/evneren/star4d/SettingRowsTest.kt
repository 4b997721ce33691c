/*
 * Drives rows of the Setting screen and checks each effect: a started screen, a deleted cache
 * file, a flipped stored preference, a system intent or an app restart. The confirm helper waits
 * for a CommonDialogFragment's AlertDialog, checks its message, taps a button and waits for the
 * fragment to go. openRowOf taps a row and returns the intent it started, which start then
 * launches. Steps within a test share the store and the server, so their order matters.
 */
package com.evneren.star4d

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import unnamed.CommonDialogFragment
import java.io.File

/**
 * The settings rows not covered elsewhere: How to earn, clear cache, the push toggle,
 * troubleshoot notifications (asked first), currency (a new pick restarts the app with it) and
 * logout (asked first; cancel keeps the session, confirm restarts the app as a guest).
 */
class SettingRowsTest : AppTest() {

    @Test
    fun rowsOpenTheirScreensOrAct() {
        val setting = openSetting()
        // The intent the row started is what start launches, so How to earn opens exactly as the
        // app requested.
        val pages = start(HowToEarnActivity::class.java, openRowOf(setting, R.id.howToEarnLinearLayout))
        val pager = pages.findViewById<ViewPager2>(R.id.viewPager2)!!
        // There are four pages; on the last one, index 3, the skip text becomes Done.
        assertEquals(4, pager.adapter!!.itemCount)
        pager.currentItem = 3
        assertEquals(pages.getString(R.string.done), pages.findViewById<TextView>(R.id.skipTextView)!!.text)

        // A file written into the cache directory gives the clear action something to delete; its
        // absence afterwards proves the clear ran.
        val cached = File(setting.cacheDir, "image.tmp").apply { writeText("x") }
        setting.findViewById<View>(R.id.clearCacheLinearLayout)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == setting.getString(R.string.cache_cleared) }
        assertFalse(cached.exists())

        val push = setting.findViewById<SwitchMaterial>(R.id.pushNotificationSwitchButton)!!
        // Push starts out on, so the tap must turn it off and write false to the store.
        assertTrue(push.isChecked)
        setting.findViewById<View>(R.id.notificationLinearLayout)!!.performClick()
        waitFor { !push.isChecked }
        assertFalse(store().isReceivePushNotification())

        setting.findViewById<View>(R.id.troubleshootNotificationLinearLayout)!!.performClick()
        // The notification settings intent is started only after the positive button; it names
        // this app through EXTRA_APP_PACKAGE.
        confirm(setting, R.string.troubleshoot_notification_alert_message, AlertDialog.BUTTON_POSITIVE)
        val system = nextStarted()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(setting.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun aNewCurrencyRestartsTheApp() {
        val list = start(CurrencyActivity::class.java, openRow(R.id.currencyLayout)).findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list shows three currencies; the third, index 2, is the THB checked in the store
        // below.
        waitFor { list.childCount == 3 }
        list.getChildAt(2).performClick()
        val restart = nextStarted()
        // FLAG_ACTIVITY_CLEAR_TASK shows the app restarts from scratch instead of returning to the
        // settings.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("THB", store().getCurrency()?.currency)
        // The restart intent is run through the splash and then the main screen, to show the app
        // comes back up after the change.
        start(CustomSplashScreenActivity::class.java, restart)
        start(MainActivity::class.java)
    }

    @Test
    fun logoutAsksFirstThenSignsOut() {
        val setting = openSetting()
        val logout = setting.findViewById<View>(R.id.logoutLinearLayout)!!
        logout.performClick()
        // The negative button cancels, so the stored user must still be there.
        confirm(setting, R.string.logout_confirm_message, AlertDialog.BUTTON_NEGATIVE)
        assertNotNull(store().getUserInfo())

        Thread.sleep(600) // the row takes one tap each 500 ms
        logout.performClick()
        confirm(setting, R.string.logout_confirm_message, AlertDialog.BUTTON_POSITIVE)
        // Only the positive button logs out, and it restarts the app with the task cleared.
        val restart = nextStarted()
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        start(CustomSplashScreenActivity::class.java, restart)
        val main = start(MainActivity::class.java)
        // After the restart there is no stored user: the log-in layout shows and the wallet is
        // hidden, as for a guest.
        assertNull(store().getUserInfo())
        waitFor { main.findViewById<View>(R.id.loginLayout)!!.isShown }
        assertEquals(View.GONE, main.findViewById<View>(R.id.walletLayout)!!.visibility)
    }

    /** Taps a button of the confirmation with [message] once it shows. */
    private fun confirm(setting: SettingActivity, message: Int, button: Int) {
        var dialog: AlertDialog? = null
        // The dialog is captured inside the wait through also, so the instance that was found is
        // the same one checked and tapped.
        waitFor { setting.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? CommonDialogFragment)?.dialog as AlertDialog? }.also { dialog = it } != null }
        assertEquals(setting.getString(message), dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog!!.getButton(button).performClick()
        // Waiting for the fragment to leave keeps a later confirm call from finding this old
        // dialog.
        waitFor { setting.supportFragmentManager.fragments.none { it is CommonDialogFragment } }
    }

    /**
     * Returns the intent that the row's tap started, without launching it.
     */
    private fun openRowOf(setting: SettingActivity, row: Int): Intent {
        setting.findViewById<View>(row)!!.performClick()
        return nextStarted()
    }
}
