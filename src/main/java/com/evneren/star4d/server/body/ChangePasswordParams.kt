/*
 * Holds a password change request: the current password, the new password, its confirmation and a
 * signature. All four are nullable strings that Gson names by their SerializedName keys and that
 * travel as a Parcelable. Nothing here compares the new password to its confirmation, and each is
 * stored as given.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangePasswordParams(

        @SerializedName("current_password")
        private var currentPassword: String? = null,

        @SerializedName("new_password")
        private var newPassword: String? = null,

        @SerializedName("new_password_confirmation")
        private var newPasswordConfirmation: String? = null,

        @SerializedName("signature")
        private var signature: String? = null
) : Parcelable {

    fun setCurrentPassword(currentPassword: String?) {
        this.currentPassword = currentPassword
    }

    fun setNewPassword(newPassword: String?) {
        this.newPassword = newPassword
    }

    fun setNewPasswordConfirmation(newPasswordConfirmation: String?) {
        this.newPasswordConfirmation = newPasswordConfirmation
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // The write order current, new, confirmation, signature must match createFromParcel. Both
        // new-password strings are the same type, so a swap would not fail but would silently mix
        // them.
        writeString(currentPassword)
        writeString(newPassword)
        writeString(newPasswordConfirmation)
        writeString(signature)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePasswordParams> {
            // Each readString takes the next value in the order written.
            override fun createFromParcel(parcel: Parcel): ChangePasswordParams {
                return ChangePasswordParams(
                    currentPassword = parcel.readString(),
                    newPassword = parcel.readString(),
                    newPasswordConfirmation = parcel.readString(),
                    signature = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChangePasswordParams>(size)
        }
    }
}
