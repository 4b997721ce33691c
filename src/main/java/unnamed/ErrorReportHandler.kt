/*
 * FeatureManager calls onCompleted with whether the feature is on, and INSTANCE is the one shared
 * callback.
 */
package unnamed

import com.facebook.internal.FeatureManager

/**
 * Facebook SDK error-report feature: once enabled, the SDK's error report handler starts.
 */
class ErrorReportHandler : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // Fully qualified because this class has the same simple name.
            com.facebook.internal.instrument.errorreport.ErrorReportHandler.enable()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorReportHandler()
    }
}
