/*
 * Wraps the order detail layout's fifteen views as typed fields: the loading panel, six text views
 * from date to bet text, the remark and note rows with their texts, the pool list, the printer
 * image and the resend and share labels. inflate loads the layout and passes its root to bind,
 * which finds each view in a fixed order and throws at the first one missing. Only after every
 * lookup passes does bind call the constructor. So every instance reached through bind holds views
 * that exist in one inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the order (receipt) screen (activity_order_detail).
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * The layout's root, typed as LinearLayout; bind casts the root it is given to this type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final MaterialTextView dateTextView;

    @NonNull
    public final MaterialTextView currencyTextView;

    @NonNull
    public final MaterialTextView totalAmountTextView;

    @NonNull
    public final MaterialTextView pointReceiveTextView;

    @NonNull
    public final MaterialTextView winNumberTextView;

    @NonNull
    public final MaterialTextView betScriptTextView;

    /**
     * The row and its text are separate fields, so each is looked up and checked on its own.
     */
    @NonNull
    public final LinearLayout remarkLayout;

    @NonNull
    public final MaterialTextView remarkTextView;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final MaterialTextView noteTextView;

    @NonNull
    public final RecyclerView poolRecyclerView;

    @NonNull
    public final ImageView printerImageView;

    @NonNull
    public final MaterialTextView sendOrderAgainTextView;

    @NonNull
    public final MaterialTextView shareTextView;

    /**
     * Stores all fifteen views unchecked; callers that skip bind must supply real views
     * themselves.
     */
    public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingView, @NonNull MaterialTextView dateTextView, @NonNull MaterialTextView currencyTextView, @NonNull MaterialTextView totalAmountTextView, @NonNull MaterialTextView pointReceiveTextView, @NonNull MaterialTextView winNumberTextView, @NonNull MaterialTextView betScriptTextView, @NonNull LinearLayout remarkLayout, @NonNull MaterialTextView remarkTextView, @NonNull LinearLayout noteLayout, @NonNull MaterialTextView noteTextView, @NonNull RecyclerView poolRecyclerView, @NonNull ImageView printerImageView, @NonNull MaterialTextView sendOrderAgainTextView, @NonNull MaterialTextView shareTextView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.dateTextView = dateTextView;
        this.currencyTextView = currencyTextView;
        this.totalAmountTextView = totalAmountTextView;
        this.pointReceiveTextView = pointReceiveTextView;
        this.winNumberTextView = winNumberTextView;
        this.betScriptTextView = betScriptTextView;
        this.remarkLayout = remarkLayout;
        this.remarkTextView = remarkTextView;
        this.noteLayout = noteLayout;
        this.noteTextView = noteTextView;
        this.poolRecyclerView = poolRecyclerView;
        this.printerImageView = printerImageView;
        this.sendOrderAgainTextView = sendOrderAgainTextView;
        this.shareTextView = shareTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not applied.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflating with true returns the parent, while bind
        // needs the inflated root; a given parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached, so the same checks apply
        // either way.
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // The 0 never reaches a message: every throw comes after id is set to a real view id.
        int id = 0;
        id = R.id.loadingView;
        LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
        // Each lookup throws at once instead of nesting, so the checks run top to bottom and the
        // first missing view in this order decides the message.
        if (loadingView == null) {
            // getResourceName turns the id into its full package:id/name form; if loadingView is
            // absent, the message ends in id/loadingView.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dateTextView;
        MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
        if (dateTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.currencyTextView;
        MaterialTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
        if (currencyTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.totalAmountTextView;
        MaterialTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
        if (totalAmountTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pointReceiveTextView;
        MaterialTextView pointReceiveTextView = ViewBindings.findChildViewById(rootView, id);
        if (pointReceiveTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.winNumberTextView;
        MaterialTextView winNumberTextView = ViewBindings.findChildViewById(rootView, id);
        if (winNumberTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.betScriptTextView;
        MaterialTextView betScriptTextView = ViewBindings.findChildViewById(rootView, id);
        if (betScriptTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // From here the row containers and their text views are checked in pairs, container first;
        // a missing remarkLayout is reported even when remarkTextView is missing too.
        id = R.id.remarkLayout;
        LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
        if (remarkLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.remarkTextView;
        MaterialTextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
        if (remarkTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.noteLayout;
        LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
        if (noteLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.noteTextView;
        MaterialTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
        if (noteTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only the list view is bound; this class attaches no adapter to it.
        id = R.id.poolRecyclerView;
        RecyclerView poolRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (poolRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.printerImageView;
        ImageView printerImageView = ViewBindings.findChildViewById(rootView, id);
        if (printerImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sendOrderAgainTextView;
        MaterialTextView sendOrderAgainTextView = ViewBindings.findChildViewById(rootView, id);
        if (sendOrderAgainTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The last lookup; passing it means all fifteen views were found.
        id = R.id.shareTextView;
        MaterialTextView shareTextView = ViewBindings.findChildViewById(rootView, id);
        if (shareTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root handed to bind to be a LinearLayout, else a
        // ClassCastException, even though all views were found.
        return new ActivityOrderDetailBinding((LinearLayout) rootView, loadingView, dateTextView, currencyTextView, totalAmountTextView, pointReceiveTextView, winNumberTextView, betScriptTextView, remarkLayout, remarkTextView, noteLayout, noteTextView, poolRecyclerView, printerImageView, sendOrderAgainTextView, shareTextView);
    }
}
