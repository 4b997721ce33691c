/*
 * Receives a feature-check result from the SDK's FeatureManager.
 */
package unnamed

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.anrreport.ANRHandler

/**
 * Facebook SDK ANR-report feature: once enabled, the SDK's ANR handler starts.
 */
class AnrReportHandler : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        // A disabled feature does nothing, so the ANR handler is never started.
        if (enabled) {
            ANRHandler.enable()
        }
    }

    companion object {
        /**
         * One shared stateless instance, exposed as a field for Java callers.
         */
        @JvmField
        val INSTANCE = AnrReportHandler()
    }
}
