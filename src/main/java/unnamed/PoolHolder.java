/*
 * Keeps the typed ProviderTabBinding next to the base holder's binding. Bind code can then reach
 * the image view without a lookup or a cast.
 */
package unnamed;

/**
 * A row of provider images; the image is reached through its binding.
 */
public final class PoolHolder extends BaseViewHolder {
    public final ProviderTabBinding binding;

    public PoolHolder(ProviderTabBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
