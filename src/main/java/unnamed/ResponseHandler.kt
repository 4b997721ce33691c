/*
 * Runs the follow-up step for a network response as a function object, with the step picked by the
 * `kind` given at construction. For kinds 0 and 3 to 6, `data` is an `ErrorInfo` that goes to the
 * target view model's `handleError` with `true`. Kind 2 publishes blog data, and kind 1 registers
 * a `SubjectListener` with the application. Every other kind reads `data` as a `JsonHome` and
 * marks the home screen as loaded.
 */
package unnamed

import com.evneren.star4d.base.BaseApplication
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonAllBlog
import com.evneren.star4d.server.response.JsonHome
import kotlin.Unit

/**
 * Each kind casts `target` and `data` to fixed types, so a mismatched pair is not caught when the
 * object is built and only fails with ClassCastException when it is invoked.
 */
class ResponseHandler: (Any?) -> Unit {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    override fun invoke(data: Any?) {
        // Any kind outside 0 to 6 goes to the else branch, so an unplanned kind is treated as a
        // home response.
        when (kind) {
            0 -> {
                val viewModel = target as ScreenController
                val outcome = data as ErrorInfo
                // The plan name validation changes only when `handleError` returns true and the
                // response holds a non-null nested error.
                if (viewModel.handleError(outcome, true)) {
                    outcome.error?.let {
                        BaseViewModel.updateValue(viewModel.planNameValidation, it.planName)
                    }
                }
            }
            1 -> {
                val fragment = target as BaseDialogFragment
                val event = fragment.eventSource
                fragment.planViewModel
                // `requireActivity` throws IllegalStateException if the fragment is no longer
                // attached when the callback runs.
                val activity = fragment.requireActivity()
                (activity.application as BaseApplication).registerCallback(SubjectListener(event, 1))
            }
            2 -> {
                val viewModel = target as BlogViewModel
                val response = data as JsonAllBlog
                // A null data list leaves the previous `allBlog` value in place instead of
                // clearing it.
                response.data?.let { viewModel.allBlog.value = it }
            }
            3 -> {
                val viewModel = target as AffiliateViewModel
                val outcome = data as ErrorInfo
                viewModel.handleError(outcome, true)
            }
            4 -> {
                val viewModel = target as HomeViewModel
                val error = data as ErrorInfo
                viewModel.handleError(error, true)
            }
            5 -> {
                // Both the profile and the promotion screens hand their failures here.
                val viewRedD = target as BaseViewModel
                val error = data as ErrorInfo
                viewRedD.handleError(error, true)
            }
            6 -> {
                val viewModel = target as HomeViewModel
                val error = data as ErrorInfo
                viewModel.handleError(error, true)
            }
            else -> {
                val viewModel = target as ApiHandler
                val outcome = data as JsonHome
                // A missing data object or toggle turns into false, and `loadedState` is set
                // before `onHomeLoaded` runs.
                viewModel.creditTransferEnabled.value = outcome.data?.creditTransferToggle ?: false
                viewModel.loadedState.value = true
                viewModel.onHomeLoaded()
            }
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
}
