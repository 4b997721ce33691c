/*
 * Opens the wallet tab of MainActivity with a balance of 1234.5 and polls the balance text with
 * waitFor through three states: the formatted amount, the amount after the server's figure for
 * this user is raised and the refresh icon is tapped, and the masked amount after the eye is
 * tapped.
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.UserCover
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import unnamed.ApiClient
import unnamed.JsonCodec
import unnamed.PreferenceStore
import unnamed.ResultDispatcher
import unnamed.TypeReference
import unnamed.WalletFragment

/**
 * The wallet tab of a logged-in user: the balance, after its currency, comes from the stand-in,
 * the refresh icon reads it again, and the eye hides it.
 */
class WalletTest : AppTest() {

    @Test
    fun walletShowsRefreshesAndHidesTheBalance() {
        val wallet = walletView(openWallet(1234.5).get())
        val balance = wallet.findViewById<TextView>(R.id.walletBalanceTextView)!!
        // 1234.5 shows as "SGD 1,234.50": the currency comes first, then the amount with grouped
        // thousands and two decimals.
        waitFor { balance.text.toString() == "SGD 1,234.50" }

        server.balances[store().getUserInfo()!!.accessToken!!] = 1300.0
        wallet.findViewById<View>(R.id.refreshImageView)!!.performClick()
        waitFor { balance.text.toString() == "SGD 1,300.00" }
        // The refreshed balance also reaches the stored user info, not only the text on screen.
        assertEquals(1300.0, store().getUserInfo()!!.balance!!.toDouble(), 0.0)

        wallet.findViewById<View>(R.id.balanceVisibilityImageView)!!.performClick()
        waitFor { balance.text.toString() == "SGD *****" }
    }
}
