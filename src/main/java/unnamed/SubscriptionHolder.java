/*
 * View holder that passes an EmptyBankBinding to its base and also keeps it in a public field.
 */
package unnamed;

public final class SubscriptionHolder extends BaseViewHolder {
    public final EmptyBankBinding binding;

    public SubscriptionHolder(EmptyBankBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
