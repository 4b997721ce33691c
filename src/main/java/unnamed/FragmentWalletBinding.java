/*
 * Builds the wallet tab binding from fragment_wallet in two stages. inflate makes the view tree
 * and optionally attaches it, and bind does the lookups, so bind also works on a tree inflated
 * elsewhere. bind finds nine children in a fixed order, wraps the empty-history child in an
 * EmptyBankBinding, and throws at the first missing id. The one-argument inflate is a shortcut
 * that passes no parent and never attaches.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;

/**
 * The views of the wallet tab (fragment_wallet): balance, the four wallet actions and the latest transactions.
 */
public final class FragmentWalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView walletBalanceTextView;
    @NonNull
    public final ImageView balanceVisibilityImageView;
    @NonNull
    public final ImageView refreshImageView;
    @NonNull
    public final LinearLayout depositLinearLayout;
    @NonNull
    public final LinearLayout withdrawLinearLayout;
    @NonNull
    public final LinearLayout transferLinearLayout;
    @NonNull
    public final LinearLayout historyLinearLayout;
    /**
     * A nested binding over the empty-history part, built in bind from one looked-up view rather
     * than stored as a raw view.
     */
    @NonNull
    public final EmptyBankBinding emptyHistoryLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView walletBalanceTextView, @NonNull ImageView balanceVisibilityImageView, @NonNull ImageView refreshImageView, @NonNull LinearLayout depositLinearLayout, @NonNull LinearLayout withdrawLinearLayout, @NonNull LinearLayout transferLinearLayout, @NonNull LinearLayout historyLinearLayout, @NonNull EmptyBankBinding emptyHistoryLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.walletBalanceTextView = walletBalanceTextView;
        this.balanceVisibilityImageView = balanceVisibilityImageView;
        this.refreshImageView = refreshImageView;
        this.depositLinearLayout = depositLinearLayout;
        this.withdrawLinearLayout = withdrawLinearLayout;
        this.transferLinearLayout = transferLinearLayout;
        this.historyLinearLayout = historyLinearLayout;
        this.emptyHistoryLayout = emptyHistoryLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
     * container, so the caller must size or place the returned view itself.
     */
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred, so root is the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and the exception on a missing view come from bind, so both inflate
        // overloads and direct bind callers fail the same way.
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id = 0;
        // id always holds the id being looked up when a throw happens, so each message names the
        // view that was missing.
        id = R.id.walletBalanceTextView;
        TextView walletBalanceTextView = ViewBindings.findChildViewById(rootView, id);
        if (walletBalanceTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.balanceVisibilityImageView;
        ImageView balanceVisibilityImageView = ViewBindings.findChildViewById(rootView, id);
        if (balanceVisibilityImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.refreshImageView;
        ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
        if (refreshImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.depositLinearLayout;
        LinearLayout depositLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (depositLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.withdrawLinearLayout;
        LinearLayout withdrawLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (withdrawLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.transferLinearLayout;
        LinearLayout transferLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (transferLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.historyLinearLayout;
        LinearLayout historyLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (historyLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emptyHistoryLayout;
        // Looked up as a plain View because it is only handed to EmptyBankBinding below, never
        // used as a field of its own type.
        View emptyHistoryLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (emptyHistoryLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The same found view is passed as both arguments, so the nested binding is built here
        // without any lookup of its own inside the included part.
        EmptyBankBinding emptyHistoryLayout = new EmptyBankBinding(emptyHistoryLayoutView, emptyHistoryLayoutView);
        // recyclerView is checked after the nested binding is made, so when only recyclerView is
        // missing, the already-built wrapper is dropped and the exception names recyclerView.
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Calling bind on a tree whose root is not a LinearLayout fails here with
        // ClassCastException, after all nine lookups have succeeded.
        return new FragmentWalletBinding((LinearLayout) rootView, walletBalanceTextView, balanceVisibilityImageView, refreshImageView, depositLinearLayout, withdrawLinearLayout, transferLinearLayout, historyLinearLayout, emptyHistoryLayout, recyclerView);
    }
}
