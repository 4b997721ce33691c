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
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * A bank-transfer deposit from the wallet's Deposit button: the typed amount picks the banks whose
 * range holds it, a bank is chosen, the deposit is sent, and the wallet shows the raised balance.
 */
@RunWith(RobolectricTestRunner::class)
class DepositTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun depositWithABankRaisesTheWalletBalance() {
        server.balances["deposit-token"] = 100.0
        val main = openWallet("deposit-token")
        walletView(main.get()).findViewById<View>(R.id.depositLinearLayout)!!.performClick()
        val intent = nextStarted()
        assertEquals(DepositActivity::class.java.name, intent.component?.className)
        main.pause().stop()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, intent).setup().get()
        waitFor { server.requests.contains("GET /api/v1.0.0/deposit-master-data") }

        deposit.findViewById<View>(R.id.bankTransferCardView)!!.performClick()
        val amount = deposit.findViewById<ViewGroup>(R.id.amountEditText)!!.editText()!!
        amount.setText("120")
        val banks = deposit.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        // Only the first bank's range (10 to 1,000) holds 120; the second starts at 500.
        waitFor { banks.childCount == 1 }
        assertEquals("Maybank", banks.getChildAt(0).findViewById<TextView>(R.id.bankTextView)!!.text.toString())
        val submit = deposit.findViewById<View>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)
        banks.getChildAt(0).performClick()
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { deposit.isFinishing }
        assertEquals(220.0, server.balances["deposit-token"]!!, 0.0)

        main.start().resume()
        val wallet = walletView(main.get())
        wallet.findViewById<View>(R.id.balanceVisibilityImageView)!!.performClick()
        waitFor { wallet.findViewById<TextView>(R.id.walletBalanceTextView)!!.text.toString() == "220.00" }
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
