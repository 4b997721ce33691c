/*
 * Holds the user record that the server sends as JSON and carries it between Android components as
 * a Parcelable. Gson fills the constructor properties by the keys in each @SerializedName. The
 * CREATOR companion rebuilds a User from a Parcel, and writeToParcel flattens one into a Parcel.
 * Both walk the same fixed field order, so the two must always change together.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so the class accepts partial records. Numeric fields use Num rather
 * than a Kotlin number type and are parcelled through Num's own Parcelable code.
 */
data class User(
    @SerializedName("auto_transfer")
    val autoTransfer: Num?,
    @SerializedName("benefit_setting")
    val benefitSetting: String?,
    @SerializedName("browser")
    val browser: String?,

    @SerializedName("country")
    val country: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("custom_benefit")
    val customBenefit: String?,

    @SerializedName("dob")
    val dob: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_verified_at")
    val emailVerifiedAt: String?,
    @SerializedName("first_deposit_date")
    val firstDepositDate: String?,
    @SerializedName("gender")
    val gender: String?,

    @SerializedName("id")
    val id: Num?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("last_deposit_date")
    val lastDepositDate: String?,
    @SerializedName("last_login_at")
    val lastLoginAt: String?,
    @SerializedName("last_login_ip")
    val lastLoginIp: String?,
    @SerializedName("legend_status")
    val legendStatus: String?,
    @SerializedName("login_api_token")
    val loginApiToken: String?,
    @SerializedName("manual_verified")
    val manualVerified: Num?,
    @SerializedName("manual_verified_by")
    val manualVerifiedBy: Num?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("mobile_verification_code")
    val mobileVerificationCode: String?,
    @SerializedName("mobile_verified_at")
    val mobileVerifiedAt: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("os")
    val os: String?,
    @SerializedName("rank")
    val rank: Num?,
    @SerializedName("ref")
    val ref: Num?,
    @SerializedName("ref_code")
    val refCode: String?,
    @SerializedName("referral_source")
    val referralSource: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_type")
    val userType: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("package")
    val packageName: String?,
) : Parcelable {
    // Naming the companion CREATOR gives User the static CREATOR field that Parcel looks up when
    // it unparcels the class.
    companion object CREATOR : Parcelable.Creator<User> {
        // Nullable Num values are preceded by a presence flag (0 = null, 1 = present).
        override fun createFromParcel(parcel: Parcel): User {
            // The arguments are positional and consume the parcel strictly in sequence. The order
            // is one Num, eleven strings, one Num, six strings, two Nums, five strings, two Nums,
            // then seven strings, which is the same order writeToParcel uses. Any mismatch shifts
            // every later read onto the wrong bytes.
            return User(
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Supplies correctly typed, null-filled arrays when a Parcel reads an array of User.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means none of the fields carry file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields in constructor order. A Num field is written as an int flag, followed by
    // Num's own data only when the field is non-null. A null autoTransfer writes just the int 0,
    // and createFromParcel then skips Num.CREATOR for that slot.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (autoTransfer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Num.CREATOR on the reading side must consume exactly what this call writes, or every
            // following field would be misread.
            autoTransfer.writeToParcel(dest, flags)
        }
// writeString accepts null and readString returns it, so nullable strings need no presence flag.
dest.writeString(benefitSetting)
dest.writeString(browser)
dest.writeString(country)
dest.writeString(createdAt)
dest.writeString(currency)
dest.writeString(customBenefit)
dest.writeString(dob)
dest.writeString(email)
dest.writeString(emailVerifiedAt)
dest.writeString(firstDepositDate)
dest.writeString(gender)
        // Same flag scheme as autoTransfer. It sits after gender because id is the thirteenth
        // constructor parameter.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            id.writeToParcel(dest, flags)
        }
dest.writeString(lang)
dest.writeString(lastDepositDate)
dest.writeString(lastLoginAt)
dest.writeString(lastLoginIp)
dest.writeString(legendStatus)
dest.writeString(loginApiToken)
        // manualVerified and manualVerifiedBy are adjacent Nums, each with its own flag, matching
        // the two consecutive flag reads in createFromParcel.
        if (manualVerified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manualVerified.writeToParcel(dest, flags)
        }
        if (manualVerifiedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manualVerifiedBy.writeToParcel(dest, flags)
        }
dest.writeString(mobile)
dest.writeString(mobileVerificationCode)
dest.writeString(mobileVerifiedAt)
dest.writeString(name)
dest.writeString(os)
        // rank and ref are likewise written back to back, each behind its own flag.
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rank.writeToParcel(dest, flags)
        }
        if (ref == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ref.writeToParcel(dest, flags)
        }
dest.writeString(refCode)
dest.writeString(referralSource)
dest.writeString(status)
dest.writeString(updatedAt)
dest.writeString(userType)
dest.writeString(username)
        // packageName is the last value in the parcel. A new property has to be written and read
        // at the same position on both sides, not just appended to one.
        dest.writeString(packageName)
    }

}
