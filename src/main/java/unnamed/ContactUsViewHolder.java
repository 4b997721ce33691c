/*
 * Passes the binding to BaseViewHolder and keeps a typed reference, so bind code reaches the row's
 * views without casts.
 */
package unnamed;

/**
 * View holder that keeps its row's binding for onBindViewHolder.
 */
public final class ContactUsViewHolder extends BaseViewHolder {
    public final ContactUsBinding binding;

    public ContactUsViewHolder(ContactUsBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
