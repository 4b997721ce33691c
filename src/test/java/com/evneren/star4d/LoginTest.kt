package com.evneren.star4d

import android.view.View
import android.widget.EditText
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceStore

/**
 * Log in from the main screen's tab with the password of a player just registered there: a wrong
 * password shows the server's error and keeps no token; the right one stores the stand-in's token
 * and the main screen starts again signed in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        val main = RegisterTest.startMain()
        RegisterTest.joinNow(main, "ben@example.com", "pass1234", "98765432")
        val store = GlobalContext.get().get<PreferenceStore>()
        val form = RegisterTest.page(main)!!.requireView()
        val password = form.findViewById<EditText>(R.id.passwordEditText)!!
        form.findViewById<EditText>(R.id.mobileEditText)!!.setText("98765432")
        password.setText("pass4321")
        form.findViewById<View>(R.id.loginButton)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid mobile or password." }
        assertNull(store.getUserInfo())
        assertFalse(server().user("email", "ben@example.com")!!.has("access_token"))

        Thread.sleep(600) // the button takes one tap each 500 ms
        password.setText("pass1234")
        form.findViewById<View>(R.id.loginButton)!!.performClick()
        val next = LaunchTest.nextStarted()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val token = server().user("email", "ben@example.com")!!.get("access_token").asString
        assertEquals(token, store.getUserInfo()?.accessToken)
        assertEquals("SGD", store.getUserInfo()?.currency)

        val signedIn = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.walletLayout)!!.visibility)
        assertEquals(View.GONE, signedIn.findViewById<View>(R.id.loginLayout)!!.visibility)
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.userGroup)!!.visibility)
    }

    private fun server() = RegisterTest.server

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = RegisterTest.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = RegisterTest.stopServer()
    }
}
