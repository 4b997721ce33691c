package unnamed

/**
 * A provider tab row; drawableProvider picks its colours by its state.
 */
class ProviderTabViewHolder(val binding: ItemBetSpinnerProviderTabBinding) : BaseViewHolder(binding) {
    val drawableProvider = DrawableProvider(binding.root.context)
}
