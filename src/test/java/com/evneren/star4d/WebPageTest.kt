/*
 * Checks where web pages open. Each of three settings rows is clicked in turn, and the
 * BaseWebViewActivity it starts must load the server's address plus that row's path, under the
 * row's title. A deposit through a payment gateway must load "pay/1" under the deposit title, and
 * the server must have recorded the amount. Both tests also read the served page over HTTP to
 * confirm that it exists.
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The settings' Privacy policy, Terms and conditions and About us open the page that the
 * CMS data names, under its title; a payment-gateway deposit opens the gateway's payment page.
 */
class WebPageTest : AppTest() {

    @Test
    fun settingPagesOpenTheirCmsAddress() {
        val setting = openSetting()
        // Row ids pair with path suffixes, and the titles line up with them by index, so the two
        // lists must keep the same order.
        val pages = listOf(R.id.privacyPolicyLinearLayout to "privacy", R.id.termConditionLinearLayout to "terms", R.id.aboutUsLinearLayout to "about-us")
        val titles = listOf(R.string.privacy_policy, R.string.term_and_condition, R.string.about_us)
        for ((index, page) in pages.withIndex()) {
            setting.findViewById<View>(page.first)!!.performClick()
            val web = start(BaseWebViewActivity::class.java)
            // Robolectric's WebView shadow records the last URL that was asked for, so no page has
            // to be rendered.
            assertEquals(server.address() + page.second, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertEquals(web.getString(titles[index]), web.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        }
        assertTrue(URL(server.address() + "privacy").readText().contains("Privacy policy"))
    }

    @Test
    fun gatewayDepositOpensItsPaymentPage() {
        val main = openWallet(50.0)
        walletView(main.get()).findViewById<View>(R.id.depositLinearLayout)!!.performClick()
        // The main screen is paused and stopped, as if the user had left it, before the deposit
        // screen starts.
        main.pause().stop()
        val deposit = start(DepositActivity::class.java)
        // The gateways' range shows once the deposit master data is in.
        waitFor { deposit.findViewById<TextView>(R.id.minAmountTextView)!!.text.isNotEmpty() }
        val gateways = deposit.findViewById<RecyclerView>(R.id.paymentGatewayRecyclerView)!!
        val amount = deposit.findViewById<ViewGroup>(R.id.amountEditText)!!.editText()!!
        val submit = deposit.findViewById<View>(R.id.submitButton)!!
        // Above the gateway's most (3,000): no gateway is offered and nothing can be sent.
        amount.setText("4000")
        waitFor { !gateways.isShown }
        assertFalse(submit.isEnabled)

        amount.setText("80")
        // 80 lies within the gateway's range, so one row shows, and selecting that row is what
        // enables submit.
        waitFor { gateways.isShown && gateways.childCount == 1 }
        gateways.getChildAt(0).performClick()
        waitFor { submit.isEnabled }
        submit.performClick()
        val web = start(BaseWebViewActivity::class.java)
        assertEquals(server.address() + "pay/1", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(web.getString(R.string.deposit), web.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        // The server keeps the request body of payment "1", in which the amount is sent as the
        // string "80".
        assertEquals("80", server.payments["1"]!!.get("amount").asString)
        assertTrue(URL(server.address() + "pay/1").readText().contains("Pay 80 with FPX"))
    }
}
