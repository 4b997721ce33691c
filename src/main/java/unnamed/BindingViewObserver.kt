/*
 * Shows or hides the profile screen's bank list from a loading state, picking the step by kind.
 */
package unnamed

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen outputs shown on its binding; kind picks the step.
 */
class BindingViewObserver(private val binding: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The details show once the profile is loaded.
            2 -> {
                val profileBinding = binding as ActivityProfileBinding
                // Any state other than SUCCESS, loading or failed, gives INVISIBLE. That hides the
                // list but keeps its space in the layout.
                val loaded = value == LoadingState.SUCCESS
                profileBinding.bankRecyclerView.visibility = if (loaded) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
