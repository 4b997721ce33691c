/*
 * Picks the second language, follows the task-clearing restart into MainActivity, and reads the
 * lang header that the server logged for the profile request that follows. `server.languages`
 * lines up index for index with `server.requests`, which is why the request count taken before
 * opening settings offsets the search.
 */
package com.evneren.star4d

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A language picked from the master data's list goes in the `lang` header of later requests. */
class ChangeLanguageTest : AppTest() {

    @Test
    fun pickedLanguageIsSentAfterTheRestart() {
        val screen = start(ChangeLanguageActivity::class.java, openRow(R.id.changeLanguageLinearLayout))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount == 2 }
        val labels = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.languageTextView)!!.text.toString() }
        assertEquals(listOf("English", "中文"), labels)
        // Before the pick, requests carried en and none carried zh.
        assertTrue("en" in server.languages && "zh" !in server.languages)

        list.getChildAt(1).performClick()
        val restart = nextStarted()
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val main = start(MainActivity::class.java, restart)
        val tab = main.findViewById<View>(R.id.settingLayout)!!
        waitFor { tab.isShown }
        tab.performClick()
        val sent = server.requests.size
        start(SettingActivity::class.java, nextStarted())
        waitFor { server.requests.drop(sent).any { it.endsWith("/my-profile") } }
        val profile = server.requests.drop(sent).indexOfFirst { it.endsWith("/my-profile") }
        // sent plus the match's index within the dropped tail gives the request's place in the
        // full log, e.g. 40 + 2 = 42.
        assertEquals("zh", server.languages[sent + profile])
    }
}
