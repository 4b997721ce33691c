/*
 * Opens the wallet with 100 credited, goes to Transfer, tries two transfers that are refused, then
 * a valid one. The loop fills both fields, taps, waits for the server's message as a toast and
 * pauses for the button's tap spacing. The final transfer of 40 to 98887777 leaves 100 − 40 = 60
 * under the player's token and 40 under "user-9".
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import com.evneren.star4d.module.wallet.ui.activity.SuccessTransferActivity
import com.evneren.star4d.module.wallet.ui.activity.TransferActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * A transfer from the wallet's Transfer button to another member by mobile: an unknown
 * mobile and an amount over the balance are refused with the server's message; a valid one moves
 * the amount to the member's wallet.
 */
class TransferTest : AppTest() {

    @Test
    fun transferMovesCreditToTheMember() {
        // A member who registered and has not logged in yet: the credit waits under "user-<id>".
        server.users.add(JsonObject().apply { addProperty("user_id", 9); addProperty("phone_number", "65-98887777") })
        val main = openWallet(100.0)
        val token = store().getUserInfo()!!.accessToken!!
        walletView(main.get()).findViewById<View>(R.id.transferLinearLayout)!!.performClick()
        val transfer = start(TransferActivity::class.java)
        // The id names a container; editText() reaches the input inside it.
        val mobile = transfer.findViewById<ViewGroup>(R.id.mobileEditText)!!.editText()!!
        val amount = transfer.findViewById<ViewGroup>(R.id.amountEditText)!!.editText()!!
        val send = transfer.findViewById<View>(R.id.transferButton)!!

        // "90000000" matches no user, giving the first refusal; "98887777" matches user 9, but 150
        // > 100, giving the second.
        for ((to, sum, refusal) in listOf(Triple("90000000", "40", "No other member has this mobile number."), Triple("98887777", "150", "Insufficient balance."))) {
            mobile.setText(to)
            amount.setText(sum)
            send.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == refusal }
            Thread.sleep(600) // the button takes one tap per 500 ms
        }
        // The mobile still holds 98887777 from the last pass of the loop; only the amount changes.
        amount.setText("40")
        send.performClick()
        start(SuccessTransferActivity::class.java)
        // Balances are keyed by access token for signed-in players.
        assertEquals(60.0, server.balances[token]!!, 0.0)
        assertEquals(40.0, server.balances["user-9"]!!, 0.0)
    }
}
