/*
 * Walks one withdrawal from a wallet holding 300.0. It registers a bank for the user's token and
 * opens WithdrawActivity with the intent that the wallet's Withdraw click started. After picking
 * the bank it sends 450, which is refused with the balance untouched, then 120, which leads to the
 * success screen, a server balance of 180.0 and, once the main screen is back, "SGD 180.00".
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.wallet.ui.activity.SuccessTransferActivity
import com.evneren.star4d.module.wallet.ui.activity.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * A withdrawal from the wallet's Withdraw button: the player's bank comes from the stand-in, an
 * amount over the balance is refused with the server's message, a valid one lowers the balance.
 */
class WithdrawTest : AppTest() {

    @Test
    fun withdrawWithinTheBalanceLowersIt() {
        val main = openWallet(300.0)
        val token = store().getUserInfo()!!.accessToken!!
        // The bank is added before the screen opens, so the screen's first load lists exactly one
        // row.
        server.addBank(token, "Maybank", "1122334455", "Player Seven")
        walletView(main.get()).findViewById<View>(R.id.withdrawLinearLayout)!!.performClick()
        // The started intent is kept and handed to start, so WithdrawActivity is built from what
        // the wallet sent.
        val intent = nextStarted()
        main.pause().stop()
        val withdraw = start(WithdrawActivity::class.java, intent)
        val banks = withdraw.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        waitFor { banks.childCount == 1 }
        assertEquals("Maybank", banks.getChildAt(0).findViewById<TextView>(R.id.bankTextView)!!.text.toString())
        banks.getChildAt(0).performClick()
        val amount = withdraw.findViewById<ViewGroup>(R.id.amountEditText)!!.editText()!!
        val submit = withdraw.findViewById<View>(R.id.submitButton)!!

        amount.setText("450")
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient balance." }
        // 450 exceeds 300, so the server leaves the balance unchanged.
        assertEquals(300.0, server.balances[token]!!, 0.0)

        Thread.sleep(600) // the button takes one tap per 500 ms
        amount.setText("120")
        submit.performClick()
        assertEquals(SuccessTransferActivity::class.java.name, nextStarted().component?.className)
        assertEquals(180.0, server.balances[token]!!, 0.0)

        // Resuming the main screen is expected to make the wallet show the new balance without a
        // tap on refresh.
        main.start().resume()
        val wallet = walletView(main.get())
        waitFor { wallet.findViewById<TextView>(R.id.walletBalanceTextView)!!.text.toString() == "SGD 180.00" }
    }
}
