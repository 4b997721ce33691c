/*
 * Holds field-by-field error messages from a server response, with each JSON key mapped by Gson to
 * a list of strings, and lets the object be passed between Android components as a Parcelable.
 * writeToParcel writes the 22 lists in declaration order, and CREATOR.createFromParcel reads them
 * back positionally into the constructor in that same order. Adding, removing or reordering a
 * property therefore needs the same change in the constructor, both parcel methods and toString,
 * or lists land in the wrong fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and Gson can start
 * from empty lists. A key missing from the JSON stays an empty list, while a key explicitly set to
 * null stores null, so readers must handle both cases.
 */
data class GeneralError(

	@SerializedName("general")
	var general: ArrayList<String>? = arrayListOf(),

	@SerializedName("username")
	var username: ArrayList<String>? = arrayListOf(),

	@SerializedName("name")
	var name: ArrayList<String>? = arrayListOf(),

	@SerializedName("mobile")
	var mobile: ArrayList<String>? = arrayListOf(),

	@SerializedName("email")
	var email: ArrayList<String>? = arrayListOf(),

	@SerializedName("password")
	var password: ArrayList<String>? = arrayListOf(),

	@SerializedName("confirm_password")
	var confirmPassword: ArrayList<String>? = arrayListOf(),

	@SerializedName("user_id")
	var userId: ArrayList<String>? = arrayListOf(),

	@SerializedName("dob")
	var dob: ArrayList<String>? = arrayListOf(),

	@SerializedName("gender")
	var gender: ArrayList<String>? = arrayListOf(),

	@SerializedName("ref_code")
	var refCode: ArrayList<String>? = arrayListOf(),

	@SerializedName("receipt")
	var receipt: ArrayList<String>? = arrayListOf(),

	@SerializedName("amount")
	var amount: ArrayList<String>? = arrayListOf(),

	@SerializedName("bank_name")
	var bankId: ArrayList<String>? = arrayListOf(),

	@SerializedName("bank_holder_name")
	var bankHolderName: ArrayList<String>? = arrayListOf(),

	@SerializedName("bank_acc_no")
	var bankAccountNo: ArrayList<String>? = arrayListOf(),

	@SerializedName("current_password")
	var currentPassword: ArrayList<String>? = arrayListOf(),

	@SerializedName("otp")
	var otp: ArrayList<String>? = arrayListOf(),

	@SerializedName("product_id")
	var productId: ArrayList<String>? = arrayListOf(),

	@SerializedName("provider")
	var provider: ArrayList<String>? = arrayListOf(),

	@SerializedName("planName")
	var planName: ArrayList<String>? = arrayListOf(),

	@SerializedName("affiliate_group")
	var affiliateGroup: ArrayList<String>? = arrayListOf(),

	) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralError> = object : Parcelable.Creator<GeneralError> {

            override fun createFromParcel(parcel: Parcel): GeneralError {
                // Arguments are consumed strictly in constructor order, mirroring writeToParcel. A
                // list written as null comes back as null, not empty, so a null field survives the
                // round trip.
                return GeneralError(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }

            // Only allocates slots for the framework's array unparceling; each element starts
            // null.
            override fun newArray(size: Int): Array<GeneralError?> = arrayOfNulls(size)
        }
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Replaces the data-class default, so any new property has to be added to this string by hand.
    override fun toString(): String {
        return "GeneralError(general=$general, username=$username, name=$name, mobile=$mobile, email=$email, password=$password, confirmPassword=$confirmPassword, userId=$userId, dob=$dob, gender=$gender, refCode=$refCode, receipt=$receipt, amount=$amount, bankId=$bankId, bankHolderName=$bankHolderName, bankAccountNo=$bankAccountNo, currentPassword=$currentPassword, otp=$otp, productId=$productId, provider=$provider, planName=$planName, affiliateGroup=$affiliateGroup)"
    }

    // Write order must match the read order in createFromParcel exactly, because Parcel values
    // carry no keys. flags is not consulted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(general)
        dest.writeStringList(username)
        dest.writeStringList(name)
        dest.writeStringList(mobile)
        dest.writeStringList(email)
        dest.writeStringList(password)
        dest.writeStringList(confirmPassword)
        dest.writeStringList(userId)
        dest.writeStringList(dob)
        dest.writeStringList(gender)
        dest.writeStringList(refCode)
        dest.writeStringList(receipt)
        dest.writeStringList(amount)
        dest.writeStringList(bankId)
        dest.writeStringList(bankHolderName)
        dest.writeStringList(bankAccountNo)
        dest.writeStringList(currentPassword)
        dest.writeStringList(otp)
        dest.writeStringList(productId)
        dest.writeStringList(provider)
        dest.writeStringList(planName)
        dest.writeStringList(affiliateGroup)
    }
}
