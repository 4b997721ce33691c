/*
 * Keeps the concrete ItemBankTransferBinding, since BaseViewHolder takes it only as a ViewBinding.
 */
package unnamed;

/**
 * View holder that keeps its row's binding for onBindViewHolder.
 */
public final class BankViewHolder extends BaseViewHolder {
    public final ItemBankTransferBinding binding;

    public BankViewHolder(ItemBankTransferBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
