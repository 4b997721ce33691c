/*
 * Holds the promotion details root and its single text view. There is no inflate or lookup here,
 * so a caller must already hold both views and pass them to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;

/**
 * The views of a promotion's details (fragment_promotion_details): its HTML text.
 */
public final class FragmentPromotionDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView promotionTextView;

    public FragmentPromotionDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView promotionTextView) {
        this.rootView = rootView;
        this.promotionTextView = promotionTextView;
    }

    /**
     * Narrowing the return type to LinearLayout still satisfies ViewBinding's View return, through
     * Java's covariant return types.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
