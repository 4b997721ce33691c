/*
 * Sets up every app test under Robolectric and provides the steps that drive the app from launch
 * to a signed-in screen. One server runs per test class, started before the first test and stopped
 * after the last. Each test gets a fresh Application whose Koin graph is stopped afterwards. The
 * before-test hooks make the API client use this run's preference store and create the manifest's
 * content providers. The helpers chain: launch opens the splash screen, startMain picks a
 * currency, joinNow and logIn register and sign in a player, and signedIn builds the restarted
 * main screen after setting the balance.
 */
package com.evneren.star4d

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.ApiClient
import unnamed.LoginFragment
import unnamed.PreferenceStore
import unnamed.RegisterFragment
import unnamed.WalletFragment

/**
 * What the app's tests share: the server stand-in, up before Robolectric creates the Application
 * (whose remote config finds it), and the one way into the app that every test takes: the
 * launcher, a currency pick, the main screen, and a player who joins and logs in there.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Writes the lazy's cached value by reflection, so later reads get this store without running
     * its initializer. store() reads Koin, so the Application must already have started Koin.
     */
    @Before
    fun pointTheApiClientAtThisRun() {
        // Each test is a new process to the app, but ApiClient resolves its session store once per
        // class loader: it gets this run's store, as a new process would.
        ApiClient.apiLazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(ApiClient.apiLazy, store())
    }

    /** Android creates the manifest's content providers as the process starts, higher initOrder first. */
    @Before
    fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        // The !! requires the manifest to declare at least one provider; each provider is built
        // and created with its own ProviderInfo.
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /**
     * Stopping Koin after each test lets the next test's Application start it again, because Koin
     * refuses a second start while one is running.
     */
    @After
    fun stopApp() = stopKoin()

    companion object {
        // The server is shared by every test of the class, so its users and balances grow from
        // test to test; signedIn relies on that count to make unique accounts.
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        // Resolves the store from Koin's global context, so it works only while the app's Koin is
        // running.
        fun store(): PreferenceStore = GlobalContext.get().get()

        /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
        fun waitFor(condition: () -> Boolean) {
            // The deadline is 15 seconds from the first call; a condition that is already true
            // returns at once without idling the looper.
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                // Each round runs the main looper's queued work, then sleeps 20 ms so results from
                // background threads can arrive before the next check.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** The next activity the app started, once it has asked for one. */
        fun nextStarted(): Intent {
            var intent: Intent? = null
            // nextStartedActivity removes the intent it returns, so each started activity is
            // handed out once.
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
            return intent!!
        }

        /** Starts the activity that the app asked for, which must be of [type]. */
        fun <T : Activity> start(type: Class<T>, intent: Intent = nextStarted()): T = build(type, intent).get()

        /** start, keeping the controller that pauses and resumes the activity. */
        fun <T : Activity> build(type: Class<T>, intent: Intent = nextStarted()): ActivityController<T> {
            // Fails fast when the app started some other activity, naming both classes; setup then
            // creates, starts, resumes and shows the activity.
            check(type.name == intent.component?.className) { "${intent.component?.className} started, not ${type.name}" }
            return Robolectric.buildActivity(type, intent).setup()
        }

        /** Starts the launcher, as Android would, with the app's permissions granted. */
        fun launch(): SplashScreenActivity {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.INTERNET)
            // Building without an intent starts the splash screen as a launcher would, and setup
            // drives it to resumed.
            return Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        }

        /** The launcher, the currency at [currency] in the list (SGD by default), the main screen. */
        fun startMain(currency: Int = 1): MainActivity {
            launch()
            // The splash screen must start the currency screen next, or build's check fails.
            val list = start(CurrencyActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
            // The currency list has three rows, and the default index 1 is the second row.
            waitFor { list.childCount == 3 }
            list.getChildAt(currency).performClick()
            return start(MainActivity::class.java)
        }

        /** The main screen's page, the fragment its tabs show. */
        fun page(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout)

        /** Fills the join-now tab and registers; returns when the log-in tab shows. */
        fun joinNow(main: MainActivity, email: String, password: String, mobile: String) {
            main.findViewById<View>(R.id.joinNowLayout)!!.performClick()
            // The form's fields exist only once the register page's view has been created.
            waitFor { page(main) is RegisterFragment && page(main)!!.view != null }
            val form = page(main)!!.requireView()
            form.findViewById<EditText>(R.id.fullNameEditText)!!.setText("Amy Tan")
            form.findViewById<EditText>(R.id.emailEditText)!!.setText(email)
            form.findViewById<EditText>(R.id.passwordEditText)!!.setText(password)
            form.findViewById<EditText>(R.id.phoneEditText)!!.setText(mobile)
            form.findViewById<CheckBox>(R.id.termsCheckBox)!!.isChecked = true
            form.findViewById<View>(R.id.registerButton)!!.performClick()
            // Registration is done when the page switches to the log-in form.
            waitFor { page(main) is LoginFragment && page(main)!!.view != null }
        }

        /** Types the mobile and password into the log-in tab and taps Log in. */
        fun logIn(main: MainActivity, mobile: String, password: String) {
            val form = page(main)!!.requireView()
            form.findViewById<EditText>(R.id.mobileEditText)!!.setText(mobile)
            form.findViewById<EditText>(R.id.passwordEditText)!!.setText(password)
            form.findViewById<View>(R.id.loginButton)!!.performClick()
        }

        /** signedIn's main screen. */
        fun signIn(balance: Double = 0.0): MainActivity = signedIn(balance).get()

        /**
         * A new player joins and logs in from the main screen (SGD), which starts again signed in;
         * the stand-in then holds the player under [email] with [balance] in the wallet.
         */
        fun signedIn(balance: Double = 0.0, email: String = "player${server.users.size + 1}@example.com", password: String = "secret88"): ActivityController<MainActivity> {
            val main = startMain()
            // Mobile numbers rise with the count of stored users: with no users the first player
            // gets 91234567, and the next gets 91234568.
            val mobile = (91234567 + server.users.size).toString()
            joinNow(main, email, password, mobile)
            logIn(main, mobile, password)
            // The balance is at the stand-in before the signed-in main screen asks for it (ResponseCallback 5 keeps it).
            val intent = nextStarted()
            // The token comes from the store, so the user info must be saved by the time the
            // restart is requested; build then checks that the intent names the main screen.
            server.balances[store().getUserInfo()!!.accessToken!!] = balance
            return build(MainActivity::class.java, intent)
        }

        /** Taps the main screen's tab [tabId] once it shows. */
        fun openTab(main: MainActivity, tabId: Int) {
            val tab = main.findViewById<View>(tabId)!!
            waitFor { tab.isShown }
            tab.performClick()
        }

        /** Taps the Home menu's entry [label] once the menu shows. */
        fun tapMenu(main: MainActivity, label: String) {
            var menu: RecyclerView? = null
            // A missing page or list counts as zero rows, because the elvis binds before the
            // comparison. first then throws if no row has the label.
            waitFor { page(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView).also { menu = it }?.childCount ?: 0 > 0 }
            (0 until menu!!.childCount).map { menu!!.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.menuTextView)!!.text == label }.performClick()
        }

        /** A signed-in player's Wallet tab, with [balance] at the stand-in. */
        fun openWallet(balance: Double): ActivityController<MainActivity> {
            val main = signedIn(balance)
            openTab(main.get(), R.id.walletLayout)
            walletView(main.get())
            return main
        }

        /** The Wallet tab's view, once shown (the toolbar has a refresh icon of its own). */
        fun walletView(main: MainActivity): View {
            var wallet: View? = null
            // Searches the main screen's fragments for the wallet fragment and waits until its
            // view exists.
            waitFor { main.supportFragmentManager.fragments.firstOrNull { it is WalletFragment }?.view.also { wallet = it } != null }
            return wallet!!
        }

        /** The text field inside a custom input view. */
        fun ViewGroup.editText(): EditText? =
            (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.editText() }

        /** A signed-in player's settings screen, from the main screen's Setting tab. */
        fun openSetting(): SettingActivity {
            // Each call signs in a brand-new player before opening settings.
            openTab(signIn(), R.id.settingLayout)
            return start(SettingActivity::class.java)
        }

        /** Taps the settings screen's row [rowId] and returns what it asked to start. */
        fun openRow(rowId: Int): Intent {
            openSetting().findViewById<View>(rowId)!!.performClick()
            return nextStarted()
        }
    }
}
