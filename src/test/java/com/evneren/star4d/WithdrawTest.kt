package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.LaunchTest.Companion.nextStarted
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.WalletTest.Companion.editText
import com.evneren.star4d.WalletTest.Companion.openWallet
import com.evneren.star4d.WalletTest.Companion.walletView
import com.evneren.star4d.module.wallet.ui.activity.SuccessTransferActivity
import com.evneren.star4d.module.wallet.ui.activity.WithdrawActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * A withdrawal from the wallet's Withdraw button: the player's bank comes from the stand-in, an
 * amount over the balance is refused with the server's message, a valid one lowers the balance.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun withdrawWithinTheBalanceLowersIt() {
        server.balances["withdraw-token"] = 300.0
        server.addBank("withdraw-token", "Maybank", "1122334455", "Player Seven")
        val main = openWallet("withdraw-token")
        walletView(main.get()).findViewById<View>(R.id.withdrawLinearLayout)!!.performClick()
        val intent = nextStarted()
        assertEquals(WithdrawActivity::class.java.name, intent.component?.className)
        main.pause().stop()
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val banks = withdraw.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        waitFor { banks.childCount == 1 }
        assertEquals("Maybank", banks.getChildAt(0).findViewById<TextView>(R.id.bankTextView)!!.text.toString())
        banks.getChildAt(0).performClick()
        val amount = withdraw.findViewById<ViewGroup>(R.id.amountEditText)!!.editText()!!
        val submit = withdraw.findViewById<View>(R.id.submitButton)!!

        amount.setText("450")
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient balance." }
        assertEquals(300.0, server.balances["withdraw-token"]!!, 0.0)

        Thread.sleep(600) // the button takes one tap per 500 ms
        amount.setText("120")
        submit.performClick()
        assertEquals(SuccessTransferActivity::class.java.name, nextStarted().component?.className)
        assertEquals(180.0, server.balances["withdraw-token"]!!, 0.0)

        main.start().resume()
        val wallet = walletView(main.get())
        wallet.findViewById<View>(R.id.balanceVisibilityImageView)!!.performClick()
        waitFor { wallet.findViewById<TextView>(R.id.walletBalanceTextView)!!.text.toString() == "180.00" }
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
