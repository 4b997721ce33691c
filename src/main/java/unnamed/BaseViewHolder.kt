/*
 * Adds to RecyclerView.ViewHolder a Koin-injected DrawableProvider and a short position getter for
 * the adapters.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A list row built from a view binding; the row's view is the binding's root.
 */
open class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved by Koin on first use, not at construction.
     */
    private val resources: DrawableProvider by inject()

    /** The row's position in its adapter, as the adapters read it while binding. */
    fun b(): Int = bindingAdapterPosition

    /** Picks the colours and drawables of a row by its state (selected or not). */
    fun getResourceHelper(): DrawableProvider = resources

    fun getDrawableProvider(): DrawableProvider = resources
}
