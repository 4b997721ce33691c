/*
 * Submits the change-password form twice through `submit`, which fills the three nested fields and
 * taps update, and after each try reads the player's password straight from the `server` record.
 */
package com.evneren.star4d

import android.app.Activity
import android.widget.EditText
import com.evneren.star4d.module.account.ui.activity.ChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A password change is refused with a wrong current password, and made with the right one. */
class ChangePasswordTest : AppTest() {

    @Test
    fun currentPasswordMustMatchBeforeTheChange() {
        val screen = start(ChangePasswordActivity::class.java, openRow(R.id.changePasswordLinearLayout))
        val player = server.user("access_token", store().getUserInfo()!!.accessToken)!!

        submit(screen, "WrongPass1", "NewPass456")
        waitFor { ShadowToast.getTextOfLatestToast() == "The current password is incorrect." }
        // The refused attempt leaves the stored password as it was at sign-in.
        assertEquals("secret88", player.get("password").asString)

        Thread.sleep(600) // the update button drops a second tap within 500 ms
        submit(screen, "secret88", "NewPass456")
        waitFor { screen.isFinishing }
        assertEquals("NewPass456", player.get("password").asString)
    }

    private fun submit(screen: Activity, current: String, new: String) {
        // Each id is a wrapper layout whose inner editText is filled, and the new password goes
        // into both the new field and the confirm field.
        for ((field, text) in listOf(R.id.currentPasswordEditText to current, R.id.newPasswordEditText to new, R.id.confirmNewPasswordEditText to new)) {
            screen.findViewById<android.view.View>(field)!!.findViewById<EditText>(R.id.editText)!!.setText(text)
        }
        screen.findViewById<android.view.View>(R.id.updateButton)!!.performClick()
    }
}
