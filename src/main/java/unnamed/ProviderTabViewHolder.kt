package unnamed

/**
 * A provider tab row; getDrawableProvider() picks its colours by its state.
 */
class ProviderTabViewHolder(val binding: ItemBetSpinnerProviderTabBinding) : BaseViewHolder(binding)
