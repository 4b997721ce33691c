package unnamed;

/**
 * View holder that keeps its typed row binding.
 */
public final class ProtoHolder extends BaseViewHolder {
    public final RowLayoutBinding holder;

    public ProtoHolder(RowLayoutBinding binding) {
        super(binding);
        this.holder = binding;
    }
}
