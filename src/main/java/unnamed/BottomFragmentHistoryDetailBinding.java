/*
 * Gives one history entry's sheet as typed fields: the amount and date, a parent layout, and a set
 * of detail rows. Most details come as a pair of a LinearLayout row and its value text view, so a
 * caller can work on a row and on its text apart. Both inflate overloads end in bind. bind looks
 * up all twenty-eight views below the root in the order of the constructor's parameters. Each
 * lookup is nested inside the one before, so the first missing view ends the search. id then still
 * holds that view's id for the exception message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the history entry sheet (bottom_fragment_history_detail): amount, date and one row a detail.
 */
public final class BottomFragmentHistoryDetailBinding implements ViewBinding {
    /**
     * The root of bottom_fragment_history_detail, a FrameLayout, unlike the LinearLayout roots of
     * the other bindings.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * The amount and the date stand alone, with no row layout of their own in this binding.
     */
    @NonNull
    public final MaterialTextView amountTextView;
    @NonNull
    public final MaterialTextView dateTextView;
    /**
     * The layout found under this id; bind checks it as it does every other view.
     */
    @NonNull
    public final LinearLayout historyInfoParentLayout;
    /**
     * The order-id row and its value text; this is the first of the row-and-value pairs, each
     * looked up one after the other.
     */
    @NonNull
    public final LinearLayout orderIdLinearLayout;
    @NonNull
    public final MaterialTextView orderIdTextView;
    /**
     * The user-number row and its value text.
     */
    @NonNull
    public final LinearLayout userNumberLinearLayout;
    @NonNull
    public final MaterialTextView userNumberTextView;
    /**
     * The product row and its value text.
     */
    @NonNull
    public final LinearLayout productLinearLayout;
    @NonNull
    public final MaterialTextView productTextView;
    /**
     * The status row and its value text.
     */
    @NonNull
    public final LinearLayout statusLinearLayout;
    @NonNull
    public final MaterialTextView statusTextView;
    /**
     * The promotion row has a label text view of its own as well as its value, so both the label
     * and the value can be set.
     */
    @NonNull
    public final LinearLayout promotionLinearLayout;
    @NonNull
    public final MaterialTextView promotionLabelTextView;
    @NonNull
    public final MaterialTextView promotionTextView;
    /**
     * The method row and its value text.
     */
    @NonNull
    public final LinearLayout methodLinearLayout;
    @NonNull
    public final MaterialTextView methodTextView;
    /**
     * The hit-number label and value have no row layout in this binding. They sit in the order
     * just before the hit-pool row.
     */
    @NonNull
    public final MaterialTextView hitNumberLabelTextView;
    @NonNull
    public final MaterialTextView hitNumberTextView;
    @NonNull
    public final LinearLayout hitPoolLinearLayout;
    /**
     * The hit pool is shown as a Fresco SimpleDraweeView inside its own row, not as a text view.
     */
    @NonNull
    public final SimpleDraweeView hitPoolImageView;
    /**
     * The type row and its value text.
     */
    @NonNull
    public final LinearLayout typeLinearLayout;
    @NonNull
    public final MaterialTextView typeTextView;
    /**
     * The transaction-type row and its value text.
     */
    @NonNull
    public final LinearLayout transactionTypeLinearLayout;
    @NonNull
    public final MaterialTextView transactionTypeTextView;
    /**
     * The total-eligible-turnover row and its value text.
     */
    @NonNull
    public final LinearLayout totalEligibleTurnoverLinearLayout;
    @NonNull
    public final MaterialTextView totalEligibleTurnoverTextView;
    /**
     * The remark row and its value text, the last views that bind looks up.
     */
    @NonNull
    public final LinearLayout remarkLinearLayout;
    @NonNull
    public final MaterialTextView remarkTextView;

    /**
     * Only stores the views. Its twenty-nine parameters, the root first, follow the order of
     * bind's lookups, and bind passes them in exactly that order.
     */
    public BottomFragmentHistoryDetailBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView amountTextView, @NonNull MaterialTextView dateTextView, @NonNull LinearLayout historyInfoParentLayout, @NonNull LinearLayout orderIdLinearLayout, @NonNull MaterialTextView orderIdTextView, @NonNull LinearLayout userNumberLinearLayout, @NonNull MaterialTextView userNumberTextView, @NonNull LinearLayout productLinearLayout, @NonNull MaterialTextView productTextView, @NonNull LinearLayout statusLinearLayout, @NonNull MaterialTextView statusTextView, @NonNull LinearLayout promotionLinearLayout, @NonNull MaterialTextView promotionLabelTextView, @NonNull MaterialTextView promotionTextView, @NonNull LinearLayout methodLinearLayout, @NonNull MaterialTextView methodTextView, @NonNull MaterialTextView hitNumberLabelTextView, @NonNull MaterialTextView hitNumberTextView, @NonNull LinearLayout hitPoolLinearLayout, @NonNull SimpleDraweeView hitPoolImageView, @NonNull LinearLayout typeLinearLayout, @NonNull MaterialTextView typeTextView, @NonNull LinearLayout transactionTypeLinearLayout, @NonNull MaterialTextView transactionTypeTextView, @NonNull LinearLayout totalEligibleTurnoverLinearLayout, @NonNull MaterialTextView totalEligibleTurnoverTextView, @NonNull LinearLayout remarkLinearLayout, @NonNull MaterialTextView remarkTextView) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.dateTextView = dateTextView;
        this.historyInfoParentLayout = historyInfoParentLayout;
        this.orderIdLinearLayout = orderIdLinearLayout;
        this.orderIdTextView = orderIdTextView;
        this.userNumberLinearLayout = userNumberLinearLayout;
        this.userNumberTextView = userNumberTextView;
        this.productLinearLayout = productLinearLayout;
        this.productTextView = productTextView;
        this.statusLinearLayout = statusLinearLayout;
        this.statusTextView = statusTextView;
        this.promotionLinearLayout = promotionLinearLayout;
        this.promotionLabelTextView = promotionLabelTextView;
        this.promotionTextView = promotionTextView;
        this.methodLinearLayout = methodLinearLayout;
        this.methodTextView = methodTextView;
        this.hitNumberLabelTextView = hitNumberLabelTextView;
        this.hitNumberTextView = hitNumberTextView;
        this.hitPoolLinearLayout = hitPoolLinearLayout;
        this.hitPoolImageView = hitPoolImageView;
        this.typeLinearLayout = typeLinearLayout;
        this.typeTextView = typeTextView;
        this.transactionTypeLinearLayout = transactionTypeLinearLayout;
        this.transactionTypeTextView = transactionTypeTextView;
        this.totalEligibleTurnoverLinearLayout = totalEligibleTurnoverLinearLayout;
        this.totalEligibleTurnoverTextView = totalEligibleTurnoverTextView;
        this.remarkLinearLayout = remarkLinearLayout;
        this.remarkTextView = remarkTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout root that bind was given.
        return rootView;
    }

    @NonNull
    public static BottomFragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's own layout attributes are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomFragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.bottom_fragment_history_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        // The lookups run after any attaching, so a bind failure can leave the root already added
        // to the parent.
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static BottomFragmentHistoryDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. When a lookup returns null the nesting ends, and
        // the throw below reads the id of that failed lookup.
        int id = R.id.amountTextView;
        MaterialTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
        if (amountTextView != null) {
            id = R.id.dateTextView;
            MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView != null) {
                id = R.id.historyInfoParentLayout;
                // A view missing here means none of the later views are looked up at all; the
                // exception names only this first gap.
                LinearLayout historyInfoParentLayout = ViewBindings.findChildViewById(rootView, id);
                if (historyInfoParentLayout != null) {
                    id = R.id.orderIdLinearLayout;
                    LinearLayout orderIdLinearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (orderIdLinearLayout != null) {
                        id = R.id.orderIdTextView;
                        MaterialTextView orderIdTextView = ViewBindings.findChildViewById(rootView, id);
                        if (orderIdTextView != null) {
                            id = R.id.userNumberLinearLayout;
                            LinearLayout userNumberLinearLayout = ViewBindings.findChildViewById(rootView, id);
                            if (userNumberLinearLayout != null) {
                                id = R.id.userNumberTextView;
                                MaterialTextView userNumberTextView = ViewBindings.findChildViewById(rootView, id);
                                if (userNumberTextView != null) {
                                    id = R.id.productLinearLayout;
                                    LinearLayout productLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (productLinearLayout != null) {
                                        id = R.id.productTextView;
                                        MaterialTextView productTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (productTextView != null) {
                                            id = R.id.statusLinearLayout;
                                            LinearLayout statusLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (statusLinearLayout != null) {
                                                id = R.id.statusTextView;
                                                MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
                                                if (statusTextView != null) {
                                                    id = R.id.promotionLinearLayout;
                                                    LinearLayout promotionLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (promotionLinearLayout != null) {
                                                        id = R.id.promotionLabelTextView;
                                                        MaterialTextView promotionLabelTextView = ViewBindings.findChildViewById(rootView, id);
                                                        if (promotionLabelTextView != null) {
                                                            id = R.id.promotionTextView;
                                                            MaterialTextView promotionTextView = ViewBindings.findChildViewById(rootView, id);
                                                            if (promotionTextView != null) {
                                                                id = R.id.methodLinearLayout;
                                                                LinearLayout methodLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (methodLinearLayout != null) {
                                                                    id = R.id.methodTextView;
                                                                    MaterialTextView methodTextView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (methodTextView != null) {
                                                                        id = R.id.hitNumberLabelTextView;
                                                                        MaterialTextView hitNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (hitNumberLabelTextView != null) {
                                                                            id = R.id.hitNumberTextView;
                                                                            MaterialTextView hitNumberTextView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (hitNumberTextView != null) {
                                                                                id = R.id.hitPoolLinearLayout;
                                                                                LinearLayout hitPoolLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (hitPoolLinearLayout != null) {
                                                                                    id = R.id.hitPoolImageView;
                                                                                    // The hit-pool image is cast to SimpleDraweeView
                                                                                    // like any other found view; the lookup itself does
                                                                                    // not check the type.
                                                                                    SimpleDraweeView hitPoolImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (hitPoolImageView != null) {
                                                                                        id = R.id.typeLinearLayout;
                                                                                        LinearLayout typeLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (typeLinearLayout != null) {
                                                                                            id = R.id.typeTextView;
                                                                                            MaterialTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (typeTextView != null) {
                                                                                                id = R.id.transactionTypeLinearLayout;
                                                                                                LinearLayout transactionTypeLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (transactionTypeLinearLayout != null) {
                                                                                                    id = R.id.transactionTypeTextView;
                                                                                                    MaterialTextView transactionTypeTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (transactionTypeTextView != null) {
                                                                                                        id = R.id.totalEligibleTurnoverLinearLayout;
                                                                                                        LinearLayout totalEligibleTurnoverLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (totalEligibleTurnoverLinearLayout != null) {
                                                                                                            id = R.id.totalEligibleTurnoverTextView;
                                                                                                            MaterialTextView totalEligibleTurnoverTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (totalEligibleTurnoverTextView != null) {
                                                                                                                id = R.id.remarkLinearLayout;
                                                                                                                LinearLayout remarkLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (remarkLinearLayout != null) {
                                                                                                                    id = R.id.remarkTextView;
                                                                                                                    MaterialTextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (remarkTextView != null) {
                                                                                                                        // Reached only when all twenty-eight lookups
                                                                                                                        // succeed. The root is cast to FrameLayout, so a
                                                                                                                        // root of another type throws ClassCastException
                                                                                                                        // here.
                                                                                                                        return new BottomFragmentHistoryDetailBinding((FrameLayout) rootView, amountTextView, dateTextView, historyInfoParentLayout, orderIdLinearLayout, orderIdTextView, userNumberLinearLayout, userNumberTextView, productLinearLayout, productTextView, statusLinearLayout, statusTextView, promotionLinearLayout, promotionLabelTextView, promotionTextView, methodLinearLayout, methodTextView, hitNumberLabelTextView, hitNumberTextView, hitPoolLinearLayout, hitPoolImageView, typeLinearLayout, typeTextView, transactionTypeLinearLayout, transactionTypeTextView, totalEligibleTurnoverLinearLayout, totalEligibleTurnoverTextView, remarkLinearLayout, remarkTextView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the held id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
