/*
 * Runs a deposit on a separate DepositActivity while the main screen is paused and stopped, then
 * resumes main to see the new balance. The balance is read from `server.balances` under the
 * player's token. Dialogs are checked through ShadowDialog once the main looper is idle.
 */
package com.evneren.star4d

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A bank-transfer deposit from the wallet's Deposit button: the typed amount picks the banks whose
 * range holds it, a bank is chosen, the deposit is sent, and the wallet shows the raised balance,
 * with no progress dialog left over it.
 */
class DepositTest : AppTest() {

    @Test
    fun depositWithABankRaisesTheWalletBalance() {
        val main = openWallet(100.0)
        val token = store().getUserInfo()!!.accessToken!!
        walletView(main.get()).findViewById<View>(R.id.depositLinearLayout)!!.performClick()
        val intent = nextStarted()
        // Main stays stopped while the deposit runs and is restarted at the end, which is when its
        // wallet view is read again.
        main.pause().stop()
        val deposit = start(DepositActivity::class.java, intent)
        waitFor { server.requests.contains("GET /api/v1.0.0/deposit-master-data") }

        // Picking the mode empties the amount (ConsumerDispatcher 13), so the amount is typed after.
        deposit.findViewById<View>(R.id.bankTransferCardView)!!.performClick()
        waitFor { deposit.findViewById<View>(R.id.uploadFileButton)!!.visibility == View.VISIBLE }
        // amountEditText is a wrapper, and editText() is called on it to reach the field that is
        // typed into.
        val amount = deposit.findViewById<ViewGroup>(R.id.amountEditText)!!.editText()!!
        amount.setText("120")
        val banks = deposit.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        // Only the first bank's range (10 to 1,000) holds 120; the second starts at 500.
        waitFor { banks.childCount == 1 }
        assertEquals("Maybank", banks.getChildAt(0).findViewById<TextView>(R.id.bankTextView)!!.text.toString())
        val submit = deposit.findViewById<View>(R.id.submitButton)!!
        // Submit stays disabled until a bank is chosen.
        assertFalse(submit.isEnabled)
        banks.getChildAt(0).performClick()
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { deposit.isFinishing }
        // The 100.0 sign-in balance plus the 120 deposited gives 220.0.
        assertEquals(220.0, server.balances[token]!!, 0.0)

        main.start().resume()
        val wallet = walletView(main.get())
        waitFor { wallet.findViewById<TextView>(R.id.walletBalanceTextView)!!.text.toString() == "SGD 220.00" }
        // The deposit's spinner closed with its answer, and each wallet load's: none is left showing.
        Thread.sleep(500)
        // Idling the looper after the sleep runs anything posted during it, so a late dismissal is
        // already done when the dialogs are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing })
    }
}
