/*
 * Parcelable social sign-up details, where only the id may be null.
 */
package com.evneren.star4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialRegisterModel(
    val id: String?,
    val email: String,
    val name: String,
    val platform: String
) : Parcelable
