/*
 * Inflates a payment gateway row and binds its card, logo image and name text, looked up in that
 * order. inflate always ends in bind, which throws at the first missing view, so every returned
 * binding holds all three.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of one payment gateway row (item_payment_gateway).
 */
public final class ItemPaymentGatewayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialCardView gatewayCardView;
    @NonNull
    public final SimpleDraweeView gatewayImageView;
    @NonNull
    public final TextView gatewayNameTextView;

    public ItemPaymentGatewayBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView gatewayCardView, @NonNull SimpleDraweeView gatewayImageView, @NonNull TextView gatewayNameTextView) {
        this.rootView = rootView;
        this.gatewayCardView = gatewayCardView;
        this.gatewayImageView = gatewayImageView;
        this.gatewayNameTextView = gatewayNameTextView;
    }

    /**
     * The concrete LinearLayout type saves callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it; the inflater is
     * always told not to attach, so the row is added at most once.
     */
    @NonNull
    public static ItemPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ItemPaymentGatewayBinding bind(@NonNull View rootView) {
        // The starting 0 is replaced before any lookup; id then names whichever view the next
        // check reports.
        int id = 0;
        id = R.id.gatewayCardView;
        MaterialCardView gatewayCardView = ViewBindings.findChildViewById(rootView, id);
        if (gatewayCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gatewayImageView;
        SimpleDraweeView gatewayImageView = ViewBindings.findChildViewById(rootView, id);
        // Example: if only the logo is missing, the card check passes and this throws with the
        // gatewayImageView name, so gatewayNameTextView is never sought.
        if (gatewayImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gatewayNameTextView;
        TextView gatewayNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (gatewayNameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new ItemPaymentGatewayBinding((LinearLayout) rootView, gatewayCardView, gatewayImageView, gatewayNameTextView);
    }
}
