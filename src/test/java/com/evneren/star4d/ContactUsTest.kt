/*
 * Checks that the support screen builds its channel list from CMS data that the home page has
 * already stored, with no sign-in. The wait on getCmsData comes before the Support tap so that the
 * data is stored when ContactUsActivity opens. The tapped channel's intent is read back with
 * `nextStarted` and is not started.
 */
package com.evneren.star4d

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore

/**
 * Contact support as a guest reaches it: the main screen's home page caches the stand-in's CMS
 * data, the Support tab opens the channels from it, and a tapped channel starts its link's intent.
 */
class ContactUsTest : AppTest() {

    @Test
    fun channelsComeFromCmsDataAndTapOpensTheChannel() {
        val main = startMain(0)
        waitFor { store().getCmsData() != null }
        main.findViewById<View>(R.id.supportLayout)!!.performClick()
        val contact = start(ContactUsActivity::class.java)
        val channels = contact.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { channels.childCount == 1 }
        assertEquals("support_channel", channels.getChildAt(0).findViewById<TextView>(R.id.textView)!!.text.toString())
        channels.getChildAt(0).performClick()
        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The single channel opens as an ACTION_VIEW of a Telegram resolve link built from its
        // name.
        assertEquals("tg://resolve?domain=support_channel", opened.dataString)
    }
}
