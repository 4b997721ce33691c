/*
 * Holds the views of one bank row so an adapter can fill them without repeated lookups; this class
 * only stores what its caller hands in.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of one bank row (item_bank_transfer): logo, bank name and holder name in a card.
 */
public final class ItemBankTransferBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView bankHolderTextView;
    public final SimpleDraweeView bankImageView;
    public final TextView bankTextView;
    public final MaterialCardView customMaterialCardView;

    /**
     * Nothing is checked here; each argument is stored as passed, so the caller must supply views
     * it has already found.
     */
    public ItemBankTransferBinding(LinearLayout rootView, TextView bankHolderTextView, SimpleDraweeView bankImageView, TextView bankTextView, MaterialCardView customMaterialCardView) {
        this.rootView = rootView;
        this.bankHolderTextView = bankHolderTextView;
        this.bankImageView = bankImageView;
        this.bankTextView = bankTextView;
        this.customMaterialCardView = customMaterialCardView;
    }

    /**
     * getRoot is the outer LinearLayout, the view a caller adds to its parent.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
