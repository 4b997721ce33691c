/*
 * Keeps the latest-transaction row's binding next to the base holder, so bind code reads its views
 * without looking them up.
 */
package unnamed;

/**
 * View holder that keeps its row's binding for onBindViewHolder.
 */
public final class LastTransactionViewHolder extends BaseViewHolder {
    public final ItemLatestTransactionBinding binding;

    public LastTransactionViewHolder(ItemLatestTransactionBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
