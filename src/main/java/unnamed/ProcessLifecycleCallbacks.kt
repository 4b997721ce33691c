/*
 * Counts started and resumed activities for a process-wide lifecycle owner and changes the owner's
 * counters and flags directly. A per-activity callback registered in onActivityPreCreated counts
 * starts and resumes after they happen, while this class counts stops and pauses. ON_STOP is sent
 * when the started count falls to zero after a pause was sent, and ON_START when it rises back to
 * one after a stop.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.os.Build
import android.os.Bundle
import android.os.Handler

class ProcessLifecycleCallbacks(private val owner: ProcessLifecycleOwner) : ActivityCallbacksAdapter() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The cast is unconditional, so below API 29 an activity with no fragment under this tag
        // makes this throw.
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29 the listener is handed to the report fragment directly
            val fragment: Fragment? = activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            (fragment as ReportFragment).processListener = owner.initializationListener
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--owner.startedCounter == 0 && owner.pauseSent) {
            owner.registry.handleEvent(LifecycleStage.Event.ON_STOP)
            owner.stopSent = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (--owner.resumedCounter == 0) {
            // The !! requires owner.handler to be set before the first pause; the pause is
            // deferred 700 ms instead of being sent at once.
            val handler: Handler = owner.handler!!
            handler.postDelayed(owner.delayedPauseRunnable, 700L)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        ProcessLifecycleOwner.CallbackRegistrar.register(activity, ActivityResumeStartCallbacks(owner))
    }

    class ActivityResumeStartCallbacks(private val owner: ProcessLifecycleOwner) : ActivityCallbacksAdapter() {
        override fun onActivityPostStarted(activity: Activity) {
            if (++owner.startedCounter == 1 && owner.stopSent) {
                owner.registry.handleEvent(LifecycleStage.Event.ON_START)
                owner.stopSent = false
            }
        }

        override fun onActivityPostResumed(activity: Activity) {
            owner.activityResumed()
        }
    }
}
