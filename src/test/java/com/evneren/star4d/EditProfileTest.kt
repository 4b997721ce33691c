/*
 * Edits the profile through EditProfileActivity and checks each change both on the `server` player
 * record and back on the profile screen. Form fields are wrapper layouts, so `field` digs out each
 * one's EditText, and the name's error is a separate TextView inside the same wrapper. Gender
 * comes from a SpinnerPickerActivity that the field's tap starts. The birth date comes from a date
 * dialog found by its tag and switched to text entry so a date can be typed.
 */
package com.evneren.star4d

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.BetOneTest.Companion.confirmDialog
import com.evneren.star4d.ProfileTest.Companion.openProfile
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Edit profile from the profile; a blank name shows its error on its field and is not
 * sent, then a new name, a gender picked in the picker and a date of birth picked in the date
 * dialog are saved, the message's OK closes the form, and the profile shows them.
 */
class EditProfileTest : AppTest() {

    @Test
    fun savedDetailsShowOnTheProfile() {
        val profile = openProfile()
        profile.get().findViewById<View>(R.id.editProfileLayout)!!.performClick()
        val edit = start(EditProfileActivity::class.java)
        fun field(id: Int): EditText = edit.findViewById<ViewGroup>(id)!!.editText()!!
        // Waiting for the loaded name makes sure the form holds the player's data before it is
        // edited.
        waitFor { field(R.id.nameEditText).text.toString() == "Amy Tan" }
        val update = edit.findViewById<View>(R.id.updateButton)!!

        field(R.id.nameEditText).setText("")
        update.performClick()
        val nameError = edit.findViewById<View>(R.id.nameEditText)!!.findViewById<TextView>(R.id.errorMaterialTextView)!!
        waitFor { nameError.isShown && nameError.text.toString() == "Full name is required" }

        field(R.id.nameEditText).setText("Amy Lim")
        field(R.id.genderEditText).performClick()
        val genders = start(SpinnerPickerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { genders.childCount == 2 }
        // Child 1 of the two genders is Female, which the server stores as f.
        genders.getChildAt(1).performClick()
        waitFor { field(R.id.genderEditText).text.toString() == "Female" }
        field(R.id.dobEditText).performClick()
        var picker: DialogFragment? = null
        // The lookup repeats until the tagged fragment exists and has created its dialog.
        waitFor { (edit.supportFragmentManager.findFragmentByTag("date_of_birth") as DialogFragment?).also { picker = it }?.dialog != null }
        val dialog = picker!!.requireDialog().window!!.decorView
        dialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle)!!.performClick() // type the date
        waitFor { dialog.findViewById<View>(MaterialR.id.mtrl_picker_text_input_date) != null }
        // The date is typed as month/day/year, and the form shows it as year-month-day, so
        // 05/17/1990 becomes 1990-05-17.
        dialog.findViewById<ViewGroup>(MaterialR.id.mtrl_picker_text_input_date)!!.editText()!!.setText("05/17/1990")
        dialog.findViewById<View>(MaterialR.id.confirm_button)!!.performClick()
        waitFor { field(R.id.dobEditText).text.toString() == "1990-05-17" }

        Thread.sleep(600) // the button takes one tap per 500 ms
        update.performClick()
        val player = server.user("access_token", store().getUserInfo()!!.accessToken)!!
        waitFor { player.get("full_name").asString == "Amy Lim" }
        assertEquals("f", player.get("gender").asString)
        assertEquals(1, server.requests.count { it == "POST /api/v1.0.0/my-profile" }) // the blank name was not sent
        assertEquals("1990-05-17", player.get("dob").asString)
        confirmDialog() // the saved message's OK closes the form
        assertTrue(edit.isFinishing)

        // The profile is paused and resumed as when returning from the form, and it then shows the
        // saved name.
        profile.pause().resume()
        waitFor { profile.get().findViewById<TextView>(R.id.fullNameTextView)!!.text.toString() == "Amy Lim" }
    }
}
