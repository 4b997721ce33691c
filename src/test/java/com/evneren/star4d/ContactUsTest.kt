package com.evneren.star4d

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.LaunchTest.Companion.nextStarted
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.PreferenceStore

/**
 * Contact support as a guest reaches it: the main screen's home page caches the stand-in's CMS
 * data, the Support tab opens the channels from it, and a tapped channel starts its link's intent.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun channelsComeFromCmsDataAndTapOpensTheChannel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val currency = Robolectric.buildActivity(CurrencyActivity::class.java, nextStarted()).setup().get()
        val currencies = currency.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { currencies.childCount == 3 }
        currencies.getChildAt(0).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        waitFor { GlobalContext.get().get<PreferenceStore>().getCmsData() != null }
        main.findViewById<View>(R.id.supportLayout)!!.performClick()
        val contactIntent = nextStarted()
        assertEquals(ContactUsActivity::class.java.name, contactIntent.component?.className)

        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, contactIntent).setup().get()
        val channels = contact.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { channels.childCount == 1 }
        assertEquals("support_channel", channels.getChildAt(0).findViewById<TextView>(R.id.textView)!!.text.toString())
        channels.getChildAt(0).performClick()
        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("tg://resolve?domain=support_channel", opened.dataString)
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
    }
}
