package com.evneren.star4d

import android.content.Context
import android.provider.Settings
import android.view.View
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/**
 * Job 7's Google path from Log in (the account comes from the Google stand-in, stubs/lib/standin):
 * without an account the app asks for one; a new account is registered through the app's social
 * registration and signed in; the account of a player who joined is signed in as that player.
 */
class SocialLoginTest : AppTest() {

    @Test
    fun googleAccountsRegisterOnceAndSignIn() {
        // A host without the system's credential service, so Credential Manager asks the Google stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val main = startMain()
        joinNow(main, "gina@gmail.com", "gina1234", "93334444")
        val google = page(main)!!.requireView().findViewById<View>(R.id.googleLoginButton)!!
        google.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Please add a Google account to proceed." }
        assertEquals(Settings.ACTION_ADD_ACCOUNT, nextStarted().action)

        val players = server.users.size
        signInWithGoogle(google, "newbie@gmail.com|New Bie")
        val newbie = server.user("email", "newbie@gmail.com")!!
        assertEquals(listOf(players + 1, "google", "New Bie"), listOf(server.users.size, newbie.get("platform").asString, newbie.get("name").asString))
        assertEquals(newbie.get("access_token").asString, store().getUserInfo()?.accessToken)

        signInWithGoogle(google, "gina@gmail.com|Gina Lee")
        assertEquals(players + 1, server.users.size)
        assertEquals(server.user("email", "gina@gmail.com")!!.get("access_token").asString, store().getUserInfo()?.accessToken)
    }

    /** Taps the Google button with [account] on the device; returns once the main screen restarts. */
    private fun signInWithGoogle(button: View, account: String) {
        System.setProperty("google.account", account)
        try {
            Thread.sleep(600) // the button takes one tap each 500 ms
            button.performClick()
            assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        } finally {
            System.clearProperty("google.account")
        }
    }
}
