/*
 * Gives typed access to the deposit screen's views. inflate builds activity_deposit, and bind then
 * looks up twenty views below its root by id, throwing on the first one that is absent. The
 * constructor also stores several of them a second time under other names, so bankTabView and
 * bankTransferCardView, for example, are one view. The getters after bind fall into two groups:
 * some return stored fields, while the rest search the view tree on every call and return null
 * when the layout has no such view.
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
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the deposit screen (activity_deposit): the two ways to pay, the amount, the receiving bank's QR code and the receipt.
 */
public final class DepositBinding implements ViewBinding {
    /**
     * The inflated layout's root, which bind requires to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * The two cards for the ways to pay; bankTabView and gatewayTabView hold these same objects.
     */
    @NonNull
    public final MaterialCardView bankTransferCardView;
    @NonNull
    public final MaterialCardView paymentGatewayCardView;
    /**
     * bankSection and gatewaySection hold these same two lists.
     */
    @NonNull
    public final RecyclerView bankRecyclerView;
    @NonNull
    public final RecyclerView paymentGatewayRecyclerView;
    /**
     * The same view is stored again as amountField and is returned by getAmountInput.
     */
    @NonNull
    public final CustomSpinnerEditText amountEditText;
    @NonNull
    public final MaterialTextView minAmountTextView;
    @NonNull
    public final ImageView qrVisibilityImageView;
    /**
     * A Fresco SimpleDraweeView, which displays an image from a URI; getQrCodeImageView returns
     * it.
     */
    @NonNull
    public final SimpleDraweeView qrImageView;
    @NonNull
    public final ImageView copyImageView;
    /**
     * getExpandableView returns this same text view as a plain View.
     */
    @NonNull
    public final MaterialTextView extraInfoTextView;
    @NonNull
    public final MaterialButton uploadFileButton;
    @NonNull
    public final MaterialTextView fileNameTextView;
    @NonNull
    public final ImageView removeFileImageView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final MaterialButton contactSupportButton;

    /** The bank-transfer tab (the card itself) and its icon and label. */
    @NonNull
    public final MaterialCardView bankTabView;

    @NonNull
    public final ImageView bankIcon;

    @NonNull
    public final TextView bankLabel;

    /** The payment-gateway tab (the card itself) and its icon and label. */
    @NonNull
    public final MaterialCardView gatewayTabView;

    @NonNull
    public final ImageView gatewayIcon;

    @NonNull
    public final TextView gatewayLabel;

    /** The list each tab shows: the banks, or the payment gateways. */
    @NonNull
    public final RecyclerView bankSection;

    @NonNull
    public final RecyclerView gatewaySection;

    /** The amount field, and the error shown under it. */
    @NonNull
    public final CustomSpinnerEditText amountField;

    /**
     * Found by its own id, so it is a separate view from minAmountTextView.
     */
    @NonNull
    public final MaterialTextView errorView;

    /**
     * The alias fields are not parameters: bankTabView, gatewayTabView, bankSection,
     * gatewaySection and amountField are copied from the matching views, so both names always
     * reach one object.
     */
    public DepositBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView bankTransferCardView, @NonNull MaterialCardView paymentGatewayCardView, @NonNull RecyclerView bankRecyclerView, @NonNull RecyclerView paymentGatewayRecyclerView, @NonNull CustomSpinnerEditText amountEditText, @NonNull MaterialTextView minAmountTextView, @NonNull ImageView qrVisibilityImageView, @NonNull SimpleDraweeView qrImageView, @NonNull ImageView copyImageView, @NonNull MaterialTextView extraInfoTextView, @NonNull MaterialButton uploadFileButton, @NonNull MaterialTextView fileNameTextView, @NonNull ImageView removeFileImageView, @NonNull MaterialButton submitButton, @NonNull MaterialButton contactSupportButton, @NonNull ImageView bankIcon, @NonNull TextView bankLabel, @NonNull ImageView gatewayIcon, @NonNull TextView gatewayLabel, @NonNull MaterialTextView errorView) {
        this.rootView = rootView;
        this.bankTransferCardView = bankTransferCardView;
        this.paymentGatewayCardView = paymentGatewayCardView;
        this.bankRecyclerView = bankRecyclerView;
        this.paymentGatewayRecyclerView = paymentGatewayRecyclerView;
        this.amountEditText = amountEditText;
        this.minAmountTextView = minAmountTextView;
        this.qrVisibilityImageView = qrVisibilityImageView;
        this.qrImageView = qrImageView;
        this.copyImageView = copyImageView;
        this.extraInfoTextView = extraInfoTextView;
        this.uploadFileButton = uploadFileButton;
        this.fileNameTextView = fileNameTextView;
        this.removeFileImageView = removeFileImageView;
        this.submitButton = submitButton;
        this.contactSupportButton = contactSupportButton;
        this.bankTabView = bankTransferCardView;
        this.bankIcon = bankIcon;
        this.bankLabel = bankLabel;
        this.gatewayTabView = paymentGatewayCardView;
        this.gatewayIcon = gatewayIcon;
        this.gatewayLabel = gatewayLabel;
        this.bankSection = bankRecyclerView;
        this.gatewaySection = paymentGatewayRecyclerView;
        this.amountField = amountEditText;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's own layout_ attributes and attaches
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater build the root's layout params
        // from that parent; the root is added afterwards only when asked, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.activity_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so when a view is absent the exception
        // comes after the root may already be inside parent.
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static DepositBinding bind(@NonNull View rootView) {
        // The 0 is overwritten before any read; each later assignment makes the message carry the
        // id of the lookup that failed.
        int id = 0;
        // The lookups run in this fixed order: a layout lacking both copyImageView and bankIcon,
        // for example, reports copyImageView, the earlier one.
        id = R.id.bankTransferCardView;
        MaterialCardView bankTransferCardView = ViewBindings.findChildViewById(rootView, id);
        if (bankTransferCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.paymentGatewayCardView;
        MaterialCardView paymentGatewayCardView = ViewBindings.findChildViewById(rootView, id);
        if (paymentGatewayCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bankRecyclerView;
        RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (bankRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.paymentGatewayRecyclerView;
        RecyclerView paymentGatewayRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (paymentGatewayRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.amountEditText;
        CustomSpinnerEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
        if (amountEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.minAmountTextView;
        MaterialTextView minAmountTextView = ViewBindings.findChildViewById(rootView, id);
        if (minAmountTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qrVisibilityImageView;
        ImageView qrVisibilityImageView = ViewBindings.findChildViewById(rootView, id);
        if (qrVisibilityImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qrImageView;
        SimpleDraweeView qrImageView = ViewBindings.findChildViewById(rootView, id);
        if (qrImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.copyImageView;
        ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
        if (copyImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.extraInfoTextView;
        MaterialTextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
        if (extraInfoTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.uploadFileButton;
        MaterialButton uploadFileButton = ViewBindings.findChildViewById(rootView, id);
        if (uploadFileButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fileNameTextView;
        MaterialTextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (fileNameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.removeFileImageView;
        ImageView removeFileImageView = ViewBindings.findChildViewById(rootView, id);
        if (removeFileImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contactSupportButton;
        MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
        if (contactSupportButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The tab icons and labels and the amount error are required like the rest, so a layout
        // without any of them fails here.
        id = R.id.bankIcon;
        ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
        if (bankIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bankLabel;
        TextView bankLabel = ViewBindings.findChildViewById(rootView, id);
        if (bankLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gatewayIcon;
        ImageView gatewayIcon = ViewBindings.findChildViewById(rootView, id);
        if (gatewayIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gatewayLabel;
        TextView gatewayLabel = ViewBindings.findChildViewById(rootView, id);
        if (gatewayLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.errorView;
        MaterialTextView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes last, once all twenty views were found; a root that is not a
        // LinearLayout throws ClassCastException here.
        return new DepositBinding((LinearLayout) rootView, bankTransferCardView, paymentGatewayCardView, bankRecyclerView, paymentGatewayRecyclerView, amountEditText, minAmountTextView, qrVisibilityImageView, qrImageView, copyImageView, extraInfoTextView, uploadFileButton, fileNameTextView, removeFileImageView, submitButton, contactSupportButton, bankIcon, bankLabel, gatewayIcon, gatewayLabel, errorView);
    }
    /**
     * Return the extra info text and the root under the names callers use.
     */
    public final View getExpandableView() { return extraInfoTextView; }
    public final View getContentView() { return rootView; }
    /**
     * These getters search with findViewById on every call, which checks the root and all its
     * descendants and returns null when no view has the id; bind never checks them, so a layout
     * without them still binds.
     */
    public final LinearLayout getBankDetailLayout() { return rootView.findViewById(R.id.bankDetailLayout); }
    public final com.evneren.star4d.common.view.CustomTextView getBankNameInput() { return rootView.findViewById(R.id.bankNameInput); }
    public final com.evneren.star4d.common.view.CustomTextView getBankHolderNameInput() { return rootView.findViewById(R.id.bankHolderNameInput); }
    public final com.evneren.star4d.common.view.CustomTextView getBankAccNoInput() { return rootView.findViewById(R.id.bankAccNoInput); }
    public final com.evneren.star4d.common.view.CustomTextView getMinAmountInput() { return rootView.findViewById(R.id.minAmountInput); }
    public final com.evneren.star4d.common.view.CustomTextView getMaxAmountInput() { return rootView.findViewById(R.id.maxAmountInput); }
    public final MaterialCardView getBankInfoCardView() { return rootView.findViewById(R.id.bankInfoCardView); }
    public final MaterialTextView getBankInfoTextView() { return rootView.findViewById(R.id.bankInfoTextView); }
    /**
     * Stored fields under other names: the QR image and the minimum amount text.
     */
    public final SimpleDraweeView getQrCodeImageView() { return qrImageView; }
    public final MaterialTextView getMinimumAmountTextView() { return minAmountTextView; }
    /**
     * getListLayout and getListLabel both refer to the gateway side: its list and its label.
     */
    public final View getListLayout() { return paymentGatewayRecyclerView; }
    public final View getListLabel() { return gatewayLabel; }
    /**
     * Another lookup on every call, null when the view is absent.
     */
    public final View getLoadingView() { return rootView.findViewById(R.id.loadingView); }
    /** The loading indicator shown until the deposit options (the banks) arrive, and the label above them. */
    public final View getLoadingLayout() { return ViewBindings.findChildViewById(rootView, R.id.loadingLayout); }
    /**
     * The bank list again, under the deposit option name.
     */
    public final RecyclerView getDepositOptionRecyclerView() { return bankRecyclerView; }
    /**
     * Like getLoadingLayout, found with findChildViewById, which looks only below the root and not
     * at the root itself; null when absent.
     */
    public final View getDepositOptionLabel() { return ViewBindings.findChildViewById(rootView, R.id.depositOptionLabel); }
    /**
     * The amount field once more; amountEditText, amountField and this getter all return one view.
     */
    public final CustomSpinnerEditText getAmountInput() { return amountEditText; }
    /** The receipt preview beside the upload button (the add icon until a receipt is picked). */
    public final ImageView getReceiptImageView() { return rootView.findViewById(R.id.receiptImageView); }
}
