/*
 * Runs Google and Facebook log-in from the Log in page. The account used is chosen through the
 * "google.account" and "facebook.account" system properties, which the helpers set before a tap
 * and always clear after it. A player is registered with joinNow first, which leaves the app on
 * the log-in page. A new account must then add exactly one user with its platform and name, and a
 * known account must add none. Each sign-in is proven by the main screen restarting and the stored
 * access token matching the server's record.
 */
package com.evneren.star4d

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.facebook.FacebookActivity
import com.facebook.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import unnamed.LoginFragment

/**
 * The Google and Facebook log-in paths from Log in (the accounts come from the sign-in stand-ins,
 * stubs/lib/standin): a new account is registered through the app's social registration and signed
 * in, a known one signs in as that player; without a Google account the app asks for one, and a
 * cancelled Facebook log-in leaves the player on the Log in tab.
 */
class SocialLoginTest : AppTest() {

    @Test
    fun googleAccountsRegisterOnceAndSignIn() {
        // A host without the system's credential service, so Credential Manager asks the Google stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val main = startMain()
        joinNow(main, "gina@gmail.com", "gina1234", "93334444")
        // Its card shows only with Google Play services, which this host lacks; the button runs the sign-in.
        val google = page(main)!!.requireView().findViewById<View>(R.id.googleLoginButton)!!
        google.performClick()
        // With no account property set, the app shows a toast and starts the system's Add account
        // screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please add a Google account to proceed." }
        assertEquals(Settings.ACTION_ADD_ACCOUNT, nextStarted().action)

        // Users are counted first, so a growth of exactly one proves a single registration.
        val players = server.users.size
        // The account value is the email, a bar, then the display name; the name becomes the new
        // user's name.
        signInWithGoogle(google, "newbie@gmail.com|New Bie")
        val newbie = server.user("email", "newbie@gmail.com")!!
        assertEquals(listOf(players + 1, "google", "New Bie"), listOf(server.users.size, newbie.get("platform").asString, newbie.get("name").asString))
        assertEquals(newbie.get("access_token").asString, store().getUserInfo()?.accessToken)

        signInWithGoogle(google, "gina@gmail.com|Gina Lee")
        assertEquals(players + 1, server.users.size)
        assertEquals(server.user("email", "gina@gmail.com")!!.get("access_token").asString, store().getUserInfo()?.accessToken)
    }

    @Test
    fun facebookAccountsRegisterOnceAndSignIn() {
        LoginManager.getInstance().logOut() // a new install: the SDK keeps its session between tests
        val main = startMain()
        joinNow(main, "fay@gmail.com", "fay12345", "93335555")
        // The CMS data's support bot shows the Facebook card; without Play services the Google card hides.
        val facebook = page(main)!!.requireView().findViewById<View>(R.id.facebookCard)!!
        // The Google card is hidden, and only after that is the Facebook card expected to show.
        waitFor { page(main)!!.requireView().findViewById<View>(R.id.googleCard)!!.visibility == View.GONE }
        assertTrue(facebook.isShown)
        val players = server.users.size
        // With a null account no activity is started and the page stays LoginFragment, so the
        // player remains on Log in.
        signInWithFacebook(main, facebook, null)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(page(main) is LoginFragment)

        signInWithFacebook(main, facebook, "fb-1001|Fay Bee")
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        // The Facebook user is found by social_id "fb-1001", the part of the account before the
        // bar.
        val fay = server.user("social_id", "fb-1001")!!
        assertEquals(listOf(players + 1, "facebook", "Fay Bee"), listOf(server.users.size, fay.get("platform").asString, fay.get("name").asString))
        assertEquals(fay.get("access_token").asString, store().getUserInfo()?.accessToken)

        // Signed in to Facebook, the button first offers to log out.
        Thread.sleep(600)
        facebook.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The positive button logs out of Facebook, so the next tap runs a fresh log-in for the
        // same account, which must not add a user.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        signInWithFacebook(main, facebook, "fb-1001|Fay Bee")
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertEquals(players + 1, server.users.size)
    }

    /**
     * Taps the Facebook card with [account] at Facebook (none: the log-in is cancelled there); runs
     * Facebook's log-in screen, which the card asked for, and hands its result back.
     */
    private fun signInWithFacebook(main: MainActivity, card: View, account: String?) {
        // A null account leaves the property unset.
        account?.let { System.setProperty("facebook.account", it) }
        try {
            // Same pause as elsewhere: the card takes one tap each 500 ms.
            Thread.sleep(600)
            card.performClick()
            val request = nextStarted()
            // FacebookActivity is built from the request intent that the card started, so it sees
            // the card's log-in request.
            val login = Robolectric.buildActivity(FacebookActivity::class.java, request)
            // Setting the calling activity lets FacebookActivity return a result, which is read
            // back below.
            shadowOf(login.get()).setCallingActivity(main.componentName)
            login.setup()
            waitFor { login.get().isFinishing }
            // The result is handed to main by hand with the same request intent; the looper then
            // idles so the app's callback runs.
            shadowOf(main).receiveResult(request, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // The property is cleared even if a wait fails, so later taps do not sign in with this
            // account.
            System.clearProperty("facebook.account")
        }
    }

    /** Taps the Google button with [account] on the device; returns once the main screen restarts. */
    private fun signInWithGoogle(button: View, account: String) {
        System.setProperty("google.account", account)
        try {
            Thread.sleep(600) // the button takes one tap each 500 ms
            button.performClick()
            // A started MainActivity marks a completed sign-in.
            assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        } finally {
            System.clearProperty("google.account")
        }
    }
}
