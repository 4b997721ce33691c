package com.evneren.star4d

import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.LaunchTest.Companion.nextStarted
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import unnamed.LoginFragment
import unnamed.PreferenceStore
import unnamed.RegisterFragment

/**
 * Join now from the main screen, with the currency picked at launch: the stand-in keeps the new
 * player, the registration is verified (the master data asks no one-time code) and the log-in tab
 * opens, still signed out.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun joinNowRegistersThePlayerAndOpensLogIn() {
        val main = startMain()
        joinNow(main, "amy@example.com", "secret88", "91234567")

        val user = server.user("email", "amy@example.com")!!
        assertEquals("secret88", user.get("password").asString)
        assertEquals("65-91234567", user.get("phone_number").asString)
        assertEquals("SGD", user.get("currency").asString)
        assertEquals("Registration verified, please log in.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loginLayout)!!.visibility)
        assertNull(GlobalContext.get().get<PreferenceStore>().getUserInfo())
    }

    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        /** Launcher, currency SGD (the second), then the main screen. */
        fun startMain(): MainActivity {
            server.setVersions("", "")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            val currency = Robolectric.buildActivity(CurrencyActivity::class.java, nextStarted()).setup().get()
            val list = currency.findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor { list.childCount == 3 }
            list.getChildAt(1).performClick()
            return Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        }

        /** Fills the join-now tab and registers; returns when the log-in tab shows. */
        fun joinNow(main: MainActivity, email: String, password: String, mobile: String) {
            main.findViewById<View>(R.id.joinNowLayout)!!.performClick()
            waitFor { page(main) is RegisterFragment && page(main)!!.view != null }
            val form = page(main)!!.requireView()
            form.findViewById<EditText>(R.id.fullNameEditText)!!.setText("Amy Tan")
            form.findViewById<EditText>(R.id.emailEditText)!!.setText(email)
            form.findViewById<EditText>(R.id.passwordEditText)!!.setText(password)
            form.findViewById<EditText>(R.id.phoneEditText)!!.setText(mobile)
            form.findViewById<CheckBox>(R.id.termsCheckBox)!!.isChecked = true
            form.findViewById<View>(R.id.registerButton)!!.performClick()
            waitFor { page(main) is LoginFragment && page(main)!!.view != null }
        }

        fun page(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout)
    }
}
