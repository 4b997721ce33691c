package com.evneren.errortracker

/**
 * Settings of the error tracker: who reports (package and version), where logs are uploaded and
 * with which credential, and whether the tracker writes its own debug log.
 */
data class TrackerConfig(
    val packageId: String,
    val appVersion: String,
    val apiEndpoint: String,
    val credential: String,
    val showLog: Boolean,
)
