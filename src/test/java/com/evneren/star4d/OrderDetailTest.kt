/*
 * Places a Bet 1 order on 1234 for a player signed in with 100, opens its receipt, and checks it
 * against the server's orders and balances, both keyed by access token. That one receipt is then
 * printed, cancelled three times through its options menu and confirmation dialog, and re-bought;
 * each step reads the token's first order on the server. The private `cancel` helper waits for the
 * dialog to open and close, so the server state read after it reflects the choice made.
 */
package com.evneren.star4d

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.BetOneConfirmationTest.Companion.placeBet
import com.evneren.star4d.BetOneTest.Companion.dialogMessage
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The receipt of a placed Bet 1 order: its total and bet text; print sends it to the paired
 * Bluetooth printer picked (Robolectric's Bluetooth shadows); cancel asks first (declining keeps the
 * order), then the stand-in voids it and refunds the balance, and a second cancel is refused; re-buy
 * opens Bet 1 with the order's number.
 */
class OrderDetailTest : AppTest() {

    @Test
    fun receiptCancelsWithRefundAndReBuysTheSameNumber() {
        val main = signIn(100.0)
        val token = store().getUserInfo()!!.accessToken!!
        val receipt = start(OrderDetailActivity::class.java, placeBet(main, "1234"))
        // The total of 3.00 matches the drop from 100 to 97 in the server balance asserted below.
        waitFor { receipt.binding.totalAmountTextView.text.toString() == "SGD 3.00" }
        assertEquals(server.orders[token]!![0].asJsonObject.get("jackpot_bet_data").asString, receipt.binding.betScriptTextView.text.toString())
        assertEquals(97.0, server.balances[token]!!, 0.0)

        // Print: the paired printer is picked, and the receipt goes out over its socket.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The printer exists only as Robolectric's shadow device; bonding it to an enabled default
        // adapter makes it the single row the picker shows.
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setBondedDevices(setOf(printer)) }
        Thread.sleep(600) // the icon takes one tap per 500 ms
        receipt.findViewById<View>(R.id.printerImageView)!!.performClick()
        val printers = start(SpinnerPickerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { printers.childCount == 1 }
        printers.getChildAt(0).performClick()
        val helper = receipt.viewModel.printerHelper
        waitFor { helper.isConnected }
        // The bytes the app wrote to the shadow socket's output stream.
        val sent = shadowOf(helper.socket!!).outputStreamSink
        val printed = StringBuilder()
        // Drains the sink byte by byte into `printed` on each pass, because the receipt may still
        // be arriving, and stops once the total appears.
        waitFor { while (sent.available() > 0) printed.append(sent.read().toChar()); printed.contains("SGD 3.00") }
        val orderId = server.orders[token]!![0].asJsonObject.get("order_id").asString
        assertEquals(listOf(orderId, "Magnum"), printed.lines().take(2))

        // Declining leaves the order active. Accepting voids it and restores the balance from 97
        // to 100, and a second accept is refused with a toast.
        cancel(receipt, DialogInterface.BUTTON_NEGATIVE)
        assertEquals("active", server.orders[token]!![0].asJsonObject.get("status").asString)
        cancel(receipt, DialogInterface.BUTTON_POSITIVE)
        waitFor { ShadowToast.getTextOfLatestToast() == "Order cancelled" }
        assertEquals("void", server.orders[token]!![0].asJsonObject.get("status").asString)
        assertEquals(100.0, server.balances[token]!!, 0.0)
        cancel(receipt, DialogInterface.BUTTON_POSITIVE)
        waitFor { ShadowToast.getTextOfLatestToast() == "This order can no longer be cancelled." }

        // Re-buy is invoked through `onOptionsItemSelected` with a fake menu item, bypassing the
        // toolbar's menu.
        receipt.onOptionsItemSelected(RoboMenuItem(R.id.actionReorder))
        val bet = start(BetOneActivity::class.java)
        val rows = bet.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { rows.childCount == 1 }
        assertEquals("1234", rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.numberTextView)!!.text.toString())
    }

    /** The cancel menu item, then the confirmation's [button]. */
    private fun cancel(receipt: OrderDetailActivity, button: Int) {
        receipt.onOptionsItemSelected(RoboMenuItem(R.id.actionCancel))
        // Both the expected message and a showing dialog are required, so the closed dialog from
        // an earlier cancel is never clicked.
        waitFor { dialogMessage() == "Cancel this order?" && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Waiting for the dialog to close keeps the next cancel from finding this one still
        // showing.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }
}
