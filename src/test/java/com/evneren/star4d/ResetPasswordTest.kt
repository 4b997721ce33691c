/*
 * Registers a player, follows Forgot password from the log-in page to the reset screen, and checks
 * that an empty submit is refused before the real one. After the reset, the new password is read
 * back from the server's user record and passed to logIn. The final assertions therefore prove
 * that the password on the server and the token stored by the app agree.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.evneren.star4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Log in's "Forgot password?" opens the reset screen; an empty mobile is refused there, the
 * player's mobile gets a new password from the stand-in, and Log in takes that password.
 */
class ResetPasswordTest : AppTest() {

    @Test
    fun theNewPasswordSentToTheMobileLogsIn() {
        val main = startMain()
        joinNow(main, "cat@example.com", "first123", "92223333")
        // After joinNow the main screen shows the log-in page, which is where the Forgot password
        // link lives.
        page(main)!!.requireView().findViewById<View>(R.id.forgetPasswordTextView)!!.performClick()
        val reset = start(ResetPasswordActivity::class.java)
        val mobile = reset.findViewById<EditText>(R.id.mobileEditText)!!

        reset.findViewById<View>(R.id.resetPasswordButton)!!.performClick()
        // An empty mobile sets the field's error instead of sending a request.
        waitFor { mobile.error == "Mobile number is required" }

        mobile.setText("92223333")
        shadowOf(Looper.getMainLooper()).idle() // the number's check lands on the main thread
        Thread.sleep(600) // the button takes one tap each 500 ms
        reset.findViewById<View>(R.id.resetPasswordButton)!!.performClick()
        // The reset screen finishes itself once the reset succeeds.
        waitFor { reset.isFinishing }
        assertEquals("A new password has been sent to your mobile.", ShadowToast.getTextOfLatestToast())
        val password = server.user("email", "cat@example.com")!!.get("password").asString
        // The server issued a new password, so the one typed at registration no longer applies.
        assertNotEquals("first123", password)

        logIn(main, "92223333", password)
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        // Log in stores the access token that the server holds for this player.
        assertEquals(server.user("email", "cat@example.com")!!.get("access_token").asString, store().getUserInfo()?.accessToken)
    }
}
