package com.evneren.star4d.util

/**
 * What an input field shows under it: the error text and its colour resource, or nothing.
 */
data class ValidateLabel(
    val label: String?,
    val errorColor: Int?,
    val isError: Boolean
)
