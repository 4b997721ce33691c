/*
 * Checks the launcher identity screen that is reached from settings. Applying the third row and
 * confirming its dialog must finish the screen, store the chosen title and leave only that
 * activity alias enabled.
 */
package com.evneren.star4d

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.CommonDialogFragment

/** Applying a launcher identity, once confirmed, enables its alias, disables the others and closes the app. */
class AppNameAndIconTest : AppTest() {

    @Test
    fun appliedIdentityIsTheOnlyLauncherEntry() {
        val screen = start(CustomAppNameAndIconActivity::class.java, openRow(R.id.changeAppIconLayout))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for all four items and at least three laid-out rows, so the row at index 2 exists.
        waitFor { list.adapter!!.itemCount == 4 && list.childCount >= 3 }
        val camera = list.getChildAt(2)
        assertEquals(screen.getString(R.string.custom_camera_app_name), camera.findViewById<TextView>(R.id.nameTextView)!!.text.toString())
        camera.findViewById<View>(R.id.applyButton)!!.performClick()
        var dialog: AlertDialog? = null
        // Finds the confirm dialog held by a CommonDialogFragment among the screen's fragments.
        waitFor { screen.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? CommonDialogFragment)?.dialog as AlertDialog? }.also { dialog = it } != null }
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        // The stored title 2 matches the index of the applied row.
        assertEquals(2, store().getAppCustomProductTitle())

        // The default launcher activity comes first, then the three aliases; the expected states
        // say only the camera alias is enabled.
        val states = listOf(".module.authenticate.ui.activity.SplashScreenActivity", ".CustomGmailLauncherActivity",
            ".CustomCameraLauncherActivity", ".CustomGameLauncherActivity")
            .map { screen.packageManager.getComponentEnabledSetting(ComponentName(screen, "com.evneren.star4d$it")) }
        val on = PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        val off = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        assertEquals(listOf(off, off, on, off), states)
    }
}
