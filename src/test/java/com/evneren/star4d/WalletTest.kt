package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evneren.star4d.LaunchTest.Companion.nextStarted
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.UserCover
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import unnamed.ApiClient
import unnamed.JsonCodec
import unnamed.PreferenceStore
import unnamed.ResultDispatcher
import unnamed.TypeReference
import unnamed.WalletFragment

/**
 * The wallet tab of a logged-in user: the balance comes from the stand-in, hidden until the eye is
 * tapped, and the refresh icon reads it again.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun walletShowsHidesAndRefreshesTheBalance() {
        server.balances["wallet-token"] = 1234.5
        val wallet = walletView(openWallet("wallet-token").get())
        val balance = wallet.findViewById<TextView>(R.id.walletBalanceTextView)!!
        waitFor { balance.text.toString() == "****" }

        wallet.findViewById<View>(R.id.balanceVisibilityImageView)!!.performClick()
        waitFor { balance.text.toString() == "1,234.50" }

        server.balances["wallet-token"] = 1300.0
        wallet.findViewById<View>(R.id.refreshImageView)!!.performClick()
        waitFor { balance.text.toString() == "1,300.00" }
        assertEquals(1300.0, GlobalContext.get().get<PreferenceStore>().getUserInfo()!!.balance!!.toDouble(), 0.0)

        Thread.sleep(600) // the icon takes one tap per 500 ms
        wallet.findViewById<View>(R.id.balanceVisibilityImageView)!!.performClick()
        waitFor { balance.text.toString() == "****" }
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        /**
         * Starts the app from the launcher with a currency picked, logs in the way a login's success
         * does (its user stored, LOGIN_SUCCESS posted), and opens the Wallet tab of the main screen
         * that this starts.
         */
        fun openWallet(token: String): ActivityController<MainActivity> {
            val store = GlobalContext.get().get<PreferenceStore>()
            store.setCurrency(Currency("SGD", "65", ""))
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
            val user = "{\"access_token\":\"$token\",\"currency\":\"SGD\",\"user_id\":7,\"username\":\"player7\",\"mobile\":\"6581234567\"}"
            val session = JsonCodec.getInstance().fromJson(user, TypeReference(UserCover::class.java)) as UserCover
            store.setUserInfo(session)
            // The request headers read the store ApiClient resolved once per JVM; in one test JVM
            // that may be an earlier test's, so the session goes there too (in the app they are one).
            ApiClient.apiLazy.value.setUserInfo(session)
            GlobalContext.get().get<ResultDispatcher>().post("LOGIN_SUCCESS", null)
            val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
            main.get().findViewById<View>(R.id.walletLayout)!!.performClick()
            walletView(main.get())
            return main
        }

        /** The Wallet tab's view, once shown (the toolbar has a refresh icon of its own). */
        fun walletView(main: MainActivity): View {
            var wallet: View? = null
            waitFor { main.supportFragmentManager.fragments.firstOrNull { it is WalletFragment }?.view.also { wallet = it } != null }
            return wallet!!
        }

        /** The text field inside a custom input view. */
        fun ViewGroup.editText(): EditText? =
            (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.editText() }
    }
}
