/*
 * Starts the main screen as a guest, runs the shared joinNow helper, then checks what reached the
 * server and what the app did afterwards. The server's record shows that the typed values arrived
 * unchanged, except the mobile, which gains the "65-" prefix, and that SGD, the currency picked at
 * launch, was sent. The toast, the visible log-in layout and the empty stored user show that
 * registering does not sign the player in.
 */
package com.evneren.star4d

import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LoginFragment
import unnamed.PreferenceStore
import unnamed.RegisterFragment

/**
 * Join now from the main screen, with the currency picked at launch: the stand-in keeps the new
 * player, the registration is verified (the master data asks no one-time code) and the log-in tab
 * opens, still signed out.
 */
class RegisterTest : AppTest() {

    @Test
    fun joinNowRegistersThePlayerAndOpensLogIn() {
        val main = startMain()
        joinNow(main, "amy@example.com", "secret88", "91234567")

        val user = server.user("email", "amy@example.com")!!
        assertEquals("secret88", user.get("password").asString)
        // The typed "91234567" is stored as "65-91234567": the country prefix and a dash are added
        // before sending.
        assertEquals("65-91234567", user.get("phone_number").asString)
        assertEquals("SGD", user.get("currency").asString)
        assertEquals("Registration verified, please log in.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loginLayout)!!.visibility)
        // No user info is stored, so the player stays signed out until they use Log in.
        assertNull(store().getUserInfo())
    }
}
