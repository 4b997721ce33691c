/*
 * View holder that also keeps its item layout binding for reaching row views.
 */
package unnamed;

public final class BindingHolder extends BaseViewHolder {
    public final ItemLayoutBinding binding;

    public BindingHolder(ItemLayoutBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
