/*
 * Taps the Version row twice: first while the server reports no newer version, then after
 * setVersions("9.9.9", ""). The first tap must add exactly one /app-version request and show the
 * up-to-date alert with no AppUpdateDialogFragment. The second tap shows the update dialog, whose
 * download button fetches the APK, saves it under the external files directory and starts a VIEW
 * intent for the installer. The saved bytes must equal StandInServer.APK.
 */
package com.evneren.star4d

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer
import unnamed.AppUpdateDialogFragment
import unnamed.CommonDialogFragment

/**
 * The update check from Setting's Version row: the app asks the stand-in for the version; while none is newer
 * it says the app is up to date; with a newer one its Update button downloads the APK the version
 * links to and opens the installer on it.
 */
class UpdateTest : AppTest() {

    @Test
    fun versionRowOffersTheNewerVersionsDownload() {
        val setting = openSetting()
        val row = setting.findViewById<View>(R.id.versionUpdateLinearLayout)!!
        // The count from before the tap is kept, so the wait detects the one request that this tap
        // adds.
        val checks = server.requests.count { it.endsWith("/app-version") }
        row.performClick()
        waitFor { server.requests.count { it.endsWith("/app-version") } == checks + 1 }
        // The update fragment is looked up again on each call, since it appears only after a
        // check.
        fun dialog() = setting.supportFragmentManager.fragments.firstOrNull { it is AppUpdateDialogFragment }
        var upToDate: AlertDialog? = null
        waitFor { setting.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? CommonDialogFragment)?.dialog as AlertDialog? }.also { upToDate = it } != null }
        assertEquals(setting.getString(R.string.app_is_up_to_date), upToDate!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(dialog())
        upToDate!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // 9.9.9 is treated as newer than the installed version, so the next check offers an
        // update.
        server.setVersions("9.9.9", "")
        Thread.sleep(600) // the row takes one tap each 500 ms
        row.performClick()
        // The wait is on the fragment's view, because the download button lives in it.
        waitFor { dialog()?.view != null }
        dialog()!!.requireView().findViewById<View>(R.id.downloadButton)!!.performClick()
        // The launch's splash, which Robolectric keeps, still hears the up-to-date check and asks for the main screen.
        val install = generateSequence { nextStarted() }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(server.requests.contains("GET /apk/download/android"))
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer receives a content URI from the app's file provider rather than a file
        // path.
        assertEquals("content://com.evneren.star4d.fileprovider/star4d/app.apk", install.dataString)
        assertArrayEquals(StandInServer.APK, File(setting.getExternalFilesDir(null), "star4d/app.apk").readBytes())
    }
}
