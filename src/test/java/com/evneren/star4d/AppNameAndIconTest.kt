package com.evneren.star4d

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 28: applying a launcher identity enables its alias and disables the others. */
class AppNameAndIconTest : AppTest() {

    @Test
    fun appliedIdentityIsTheOnlyLauncherEntry() {
        val screen = start(CustomAppNameAndIconActivity::class.java, openRow(R.id.changeAppIconLayout))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter!!.itemCount == 4 && list.childCount >= 3 }
        val camera = list.getChildAt(2)
        assertEquals(screen.getString(R.string.custom_camera_app_name), camera.findViewById<TextView>(R.id.nameTextView)!!.text.toString())
        camera.findViewById<View>(R.id.applyButton)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.app_icon_changed) }

        val states = listOf(".module.authenticate.ui.activity.SplashScreenActivity", ".CustomGmailLauncherActivity",
            ".CustomCameraLauncherActivity", ".CustomGameLauncherActivity")
            .map { screen.packageManager.getComponentEnabledSetting(ComponentName(screen, "com.evneren.star4d$it")) }
        val on = PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        val off = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        assertEquals(listOf(off, off, on, off), states)
        waitFor { list.getChildAt(2).findViewById<View>(R.id.applyButton)!!.visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.applyButton)!!.visibility)
    }
}
