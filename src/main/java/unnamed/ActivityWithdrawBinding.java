/*
 * Holds the withdrawal screen's views in a few groups: the wallet balance with its visibility and
 * refresh icons, the amount field and submit button, the bank list with its empty state and
 * add-bank button, and an extra information card with its text. Instances come only from the
 * public constructor, which takes every view already found. No lookup or null check happens in
 * this class. getRoot is narrowed to LinearLayout.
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
import com.evneren.star4d.common.view.CustomGlassCardLayout;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the withdrawal screen (activity_withdraw) that the screen keeps.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton addBankButton;
    @NonNull
    public final CustomSpinnerEditText amountEditText;
    @NonNull
    public final ImageView balanceVisibilityImageView;
    @NonNull
    public final RecyclerView bankRecyclerView;
    /**
     * The empty-bank state is a nested binding rather than a single view, so its own views are
     * reached through emptyBankLayout.
     */
    @NonNull
    public final EmptyBankBinding emptyBankLayout;
    @NonNull
    public final CustomGlassCardLayout extraInfoCardView;
    @NonNull
    public final MaterialTextView extraInfoTextView;
    @NonNull
    public final ImageView refreshImageView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView walletBalanceTextView;

    /**
     * Each argument is stored as given into the field of the same name; nothing is looked up or
     * checked for null here.
     */
    public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBankButton, @NonNull CustomSpinnerEditText amountEditText, @NonNull ImageView balanceVisibilityImageView, @NonNull RecyclerView bankRecyclerView, @NonNull EmptyBankBinding emptyBankLayout, @NonNull CustomGlassCardLayout extraInfoCardView, @NonNull MaterialTextView extraInfoTextView, @NonNull ImageView refreshImageView, @NonNull MaterialButton submitButton, @NonNull TextView walletBalanceTextView) {
        this.rootView = rootView;
        this.addBankButton = addBankButton;
        this.amountEditText = amountEditText;
        this.balanceVisibilityImageView = balanceVisibilityImageView;
        this.bankRecyclerView = bankRecyclerView;
        this.emptyBankLayout = emptyBankLayout;
        this.extraInfoCardView = extraInfoCardView;
        this.extraInfoTextView = extraInfoTextView;
        this.refreshImageView = refreshImageView;
        this.submitButton = submitButton;
        this.walletBalanceTextView = walletBalanceTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
