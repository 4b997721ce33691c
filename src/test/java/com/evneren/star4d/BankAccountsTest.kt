/*
 * Pauses and stops the profile while the add-bank screen runs, and fills that screen's custom
 * inputs through their inner text fields. Results are checked against the server's userBanks entry
 * for the player's token and against its request log. The profile is then resumed to check the
 * listed row and remove it.
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.ProfileTest.Companion.openProfile
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.module.wallet.ui.activity.BankActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the profile, a bank account is added (kept back first without an account number:
 * nothing is sent) and listed, then removed with its row's remove icon after the confirm.
 */
class BankAccountsTest : AppTest() {

    @Test
    fun addedBankIsListedAndRemoved() {
        val profile = openProfile()
        val token = store().getUserInfo()!!.accessToken!!
        profile.get().findViewById<View>(R.id.addBankLinearLayout)!!.performClick()
        // The profile is paused and stopped as if covered by the add-bank screen, so starting and
        // resuming it later replays a return to it.
        profile.pause().stop()
        val add = start(BankActivity::class.java)
        fun field(id: Int) = add.findViewById<ViewGroup>(id)!!.editText()!!
        field(R.id.holderNameEditText).setText("Amy Tan")
        val save = add.findViewById<View>(R.id.saveButton)!!

        save.performClick()
        val accountError = add.findViewById<View>(R.id.accountNoEditText)!!.findViewById<TextView>(R.id.errorMaterialTextView)!!
        // The account field's own error text shows, because the holder name alone is not enough.
        waitFor { accountError.isShown && accountError.text.toString() == "Account number is required" }
        field(R.id.bankSpinner).performClick()
        // The bank field opens a picker screen with three options; index 1 is the option whose
        // name comes back as CIMB.
        val options = start(SpinnerPickerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { options.childCount == 3 }
        options.getChildAt(1).performClick()
        waitFor { field(R.id.bankSpinner).text.toString() == "CIMB" }
        field(R.id.accountNoEditText).setText("77889900")
        Thread.sleep(600) // the button takes one tap per 500 ms
        save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Bank account added" }
        assertEquals("CIMB", server.userBanks[token]!![0].asJsonObject.get("bank_name").asString)
        assertEquals(1, server.requests.count { it.endsWith("/add-bank") }) // the incomplete form was not sent

        profile.start().resume()
        val banks = profile.get().findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        waitFor { banks.childCount == 1 }
        assertEquals("77889900", banks.getChildAt(0).findViewById<TextView>(R.id.bankAccountNoTextView)!!.text.toString())
        banks.getChildAt(0).findViewById<View>(R.id.removeImageView)!!.performClick()
        // The remove icon asks first, and nothing is removed until the positive button is tapped.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the server's list for this token and the rows on screen must be empty.
        waitFor { server.userBanks[token]!!.isEmpty && banks.childCount == 0 }
    }
}
