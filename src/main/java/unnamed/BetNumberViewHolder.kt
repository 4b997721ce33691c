/*
 * Row holder that keeps its ItemBetNumberBinding and makes a new DrawableProvider from the row's
 * context on each call.
 */
package unnamed

/**
 * A row of the keyed-in bet numbers; colorProvider picks the row's colours by its state.
 */
class BetNumberViewHolder(val binding: ItemBetNumberBinding) : BaseViewHolder(binding) {
    fun colorProvider(): DrawableProvider = DrawableProvider(binding.root.context)
}
