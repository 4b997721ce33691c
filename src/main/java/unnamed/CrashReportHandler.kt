/*
 * A callback for the Facebook SDK's feature check. onCompleted gets whether crash reporting is
 * enabled; if so, it turns on the crash handler and then checks each dependent feature on its own.
 * INSTANCE provides one shared callback.
 */
package unnamed

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler

/**
 * Facebook SDK crash-report feature: once enabled, installs the crash handler and, where their
 * features are on, the crash shield and the thread check.
 */
class CrashReportHandler : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        // When disabled, nothing is installed, not even the shield or the thread check, whatever
        // their own flags say.
        if (enabled) {
            CrashHandler.enable()
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                // The exception analyzer is switched on together with the crash shield, and only
                // when that feature is on.
                ExceptionAnalyzer.enable()
                CrashShieldHandler.enable()
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable()
            }
        }
    }

    companion object {
        /**
         * JvmField exposes INSTANCE as a static field for Java callers.
         */
        @JvmField
        val INSTANCE = CrashReportHandler()
    }
}
