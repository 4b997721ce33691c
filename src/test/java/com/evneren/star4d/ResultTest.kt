/*
 * As a guest, waits for the Home menu to load, taps Result and checks the web page that opens. The
 * URL the web view loaded is fetched directly with URL.readText. Every draw the server holds must
 * appear on that page with its name and date together and its first number.
 */
package com.evneren.star4d

import android.webkit.WebView
import com.evneren.star4d.base.BaseWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentHomeBinding
import java.net.URL

/**
 * The Home menu's Result, open to guests, opens the results page that the stand-in's menu
 * links name, which lists the stand-in's draws with their prizes.
 */
class ResultTest : AppTest() {

    @Test
    fun resultOpensTheDrawsPage() {
        val main = startMain()
        val menu = (HomeTest.homePage(main).binding as FragmentHomeBinding).recyclerView
        // Waits for both the seven menu rows and a /home request, so the menu reflects the
        // server's data before the tap.
        waitFor { menu.childCount == 7 && server.requests.any { it.endsWith("/home") } }
        tapMenu(main, "Result")
        val results = start(BaseWebViewActivity::class.java)
        // The title may be set on the action bar or on the activity itself; either is accepted.
        assertEquals("Result", results.supportActionBar?.title ?: results.title)
        val url = shadowOf(results.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(server.address() + "live-result", url)

        val page = URL(url).readText()
        for (draw in server.draws) {
            assertTrue(page.contains(draw.get("name").asString + " " + draw.get("date").asString))
            assertTrue(page.contains(draw.get("number_1").asString))
        }
    }
}
