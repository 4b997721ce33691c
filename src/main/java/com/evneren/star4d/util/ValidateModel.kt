package com.evneren.star4d.util

import unnamed.ValidationStatus

/**
 * The result of checking one input: its status and the message to show, as text or as a string
 * resource.
 */
data class ValidateModel(
    @JvmField val status: ValidationStatus,
    @JvmField val message: String? = null,
    @JvmField val messageRes: Int? = null
)
