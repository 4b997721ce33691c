/*
 * Taps the home page's two game products, first as a guest and then as a player who has just
 * joined and logged in. The first product opens a ProductDetailFragment dialog, found among child
 * fragments, whose play button closes it. The second starts the web view activity with a URL
 * ending in `games/mines`.
 */
package com.evneren.star4d

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.LoginFragment
import unnamed.ProductDetailFragment

/**
 * The home page's game products: signed out, a tap goes to Log in; signed in, a product with a
 * demo offers play or demo, one without opens its page in the app's web view.
 */
class ProductOptionTest : AppTest() {

    /**
     * Waits until the product list exists and has exactly two children, then returns it; the
     * lookup repeats on each pass because the list may not exist yet.
     */
    private fun products(main: MainActivity): RecyclerView {
        var list: RecyclerView? = null
        waitFor { main.findViewById<RecyclerView>(R.id.homeEventRecyclerView).also { list = it }?.childCount == 2 }
        return list!!
    }

    @Test
    fun productOffersPlayOrDemoToSignedInPlayers() {
        val signedOut = startMain()
        products(signedOut).getChildAt(0).performClick()
        waitFor { page(signedOut) is LoginFragment }

        joinNow(signedOut, "gamer@example.com", "secret88", "91110003")
        logIn(signedOut, "91110003", "secret88")
        val main = build(MainActivity::class.java).get()
        products(main).getChildAt(0).performClick()
        var option: ProductDetailFragment? = null
        waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it as? ProductDetailFragment }.also { option = it }?.dialog?.isShowing == true }
        option!!.dialog!!.findViewById<View>(R.id.playButton)!!.performClick()
        // Tapping play dismisses the dialog, so the fragment is no longer added.
        waitFor { option!!.isAdded.not() }

        Thread.sleep(600)
        products(main).getChildAt(1).performClick()
        val page = nextStarted()
        assertEquals(BaseWebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("URL")!!.endsWith("games/mines"))
    }
}
