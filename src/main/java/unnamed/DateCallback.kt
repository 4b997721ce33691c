/*
 * Plays two roles at once. As a date picker's positive-button listener, it formats the picked Long
 * selection as yyyy-MM-dd, shows that text in the target binding, hides its clear button and tries
 * to emit the same string on the listener's messageFlow. As a Flow, collect forwards target's flow
 * to the collector and hands any caught error to listener.
 */
package unnamed

import android.view.View
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// type 0 updates the draw list screen, any other value the order detail screen.
class DateCallback(val type: Int, val target: Any?, val listener: Any?) : Flow<Any?>, MaterialPickerOnPositiveButtonClickListener<Long> {
    /**
     * The casts must match type, otherwise a ClassCastException is thrown: 0 expects an
     * OrderViewHolder target and a DrawListFragment listener, any other value a
     * FragmentHistoryBinding and a MemberListViewModel.
     */
    override fun onPositiveButtonClick(selection: Long) {
        when (type) {
            0 -> {
                val target = this.target as OrderViewHolder
                target.binding.clearDate.visibility = View.GONE
                target.binding.dateText.text = AmountFormatter.format(selection, "yyyy-MM-dd")
                (this.listener as DrawListFragment).messageFlow.tryEmit(AmountFormatter.format(selection, "yyyy-MM-dd"))
            }
            else -> {
                val target = this.target as FragmentHistoryBinding
                target.binding.clearDate.visibility = View.GONE
                target.binding.dateText.text = AmountFormatter.format(selection, "yyyy-MM-dd")
                (this.listener as MemberListViewModel).messageFlow.tryEmit(AmountFormatter.format(selection, "yyyy-MM-dd"))
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Here target must be a Flow and listener an ErrorCollector, which is only used when an
        // error comes back.
        val error = FlowErrors.collectCatching(this.target as Flow<Any?>, collector)
        if (error != null) {
            (this.listener as ErrorCollector).handle(collector, error)
        }
    }
}
