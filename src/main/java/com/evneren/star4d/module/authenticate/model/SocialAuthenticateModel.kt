/*
 * Parcelable set of nullable social login flags, each false when omitted.
 */
package com.evneren.star4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialAuthenticateModel(
    val isShowWhatsappLogin: Boolean? = false,
    val allowGoogleLogin: Boolean? = false,
    val allowGoogleRegister: Boolean? = false
) : Parcelable
