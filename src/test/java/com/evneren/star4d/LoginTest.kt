/*
 * Registers a player through the main screen, then logs in twice through the same tab and checks
 * both the app's store and the server's user record. The failed attempt must leave no user in the
 * store and no access token on the server's user. The second attempt must store the server's token
 * and the SGD currency, and restart the main screen with the wallet shown and the guest layout
 * gone.
 */
package com.evneren.star4d

import android.view.View
import android.widget.EditText
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceStore

/**
 * Log in from the main screen's tab with the password of a player just registered there: a wrong
 * password shows the server's error and keeps no token; the right one stores the stand-in's token
 * and the main screen starts again signed in.
 */
class LoginTest : AppTest() {

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        val main = startMain()
        joinNow(main, "ben@example.com", "pass1234", "98765432")
        // The store is read once, and the same instance is checked after both attempts.
        val store = store()
        logIn(main, "98765432", "pass4321")
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid mobile or password." }
        // The error tracker, configured from the remote config, reports the refused request.
        waitFor { server.errorLogs.any { it.contains("Invalid mobile or password.") } }
        assertNull(store.getUserInfo())
        assertFalse(server.user("email", "ben@example.com")!!.has("access_token"))

        Thread.sleep(600) // the button takes one tap each 500 ms
        logIn(main, "98765432", "pass1234")
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The token is taken from the server's user record, so the stored token is compared with
        // the one the server issued.
        val token = server.user("email", "ben@example.com")!!.get("access_token").asString
        assertEquals(token, store.getUserInfo()?.accessToken)
        assertEquals("SGD", store.getUserInfo()?.currency)

        val signedIn = start(MainActivity::class.java, next)
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.walletLayout)!!.visibility)
        assertEquals(View.GONE, signedIn.findViewById<View>(R.id.guestLayout)!!.visibility)
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.userGroup)!!.visibility)
    }
}
