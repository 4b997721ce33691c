package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * View holder that keeps its row binding.
 */
public final class ProtoHolder extends BaseViewHolder {
    public final ViewBinding holder;

    public ProtoHolder(ViewBinding binding) {
        super(binding);
        this.holder = binding;
    }
}
