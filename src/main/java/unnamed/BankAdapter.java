/*
 * Shows banks as cards, each with a logo, a name and a hidden holder name, and highlights the
 * selected row. Taps arrive as positions on the clickEvents subject that ItemModel supplies.
 * getItemClickEvent turns each position into the bank there, records it as selectedPosition and
 * calls onItemClick. getSelectionSubject hands out the raw positions without touching selection.
 * onBindViewHolder compares each row with selectedPosition to pick stroke width and colors.
 * onCreateViewHolder finds the four child views by id and wraps them in an ItemBankTransferBinding
 * held by a BankViewHolder.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.evneren.star4d.server.response.Bank;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.material.card.MaterialCardView;

public final class BankAdapter extends ItemModel<Bank> {
    public final BankListType type;
    /** Told of each tapped bank, besides itemClickEvent's subscribers. */
    public final Function1<Bank, Unit> onItemClick;

    /**
     * Defaults to the DEPOSIT list type with no extra click callback.
     */
    public BankAdapter() {
        this(BankListType.DEPOSIT, null);
    }

    /**
     * onItemClick may be null, in which case only Rx subscribers learn of taps.
     */
    public BankAdapter(BankListType type, Function1<Bank, Unit> onItemClick) {
        this.type = type;
        this.onItemClick = onItemClick;
    }

    /** The tapped row's position, for the deposit screen. */
    public final EventSubject<Integer> getSelectionSubject() {
        // Subscribers here get bare positions, so neither selectedPosition nor onItemClick is
        // touched by this stream.
        return clickEvents;
    }

    /** The tapped bank; it becomes the highlighted row. */
    public final Observable<Bank> getItemClickEvent() {
        // The map runs once per subscriber for each tap, so with two subscribers the selection is
        // set twice and onItemClick fires twice.
        return clickEvents.map(position -> {
            setSelectedPosition(position);
            Bank bank = items.get(position);
            if (onItemClick != null) {
                onItemClick.invoke(bank);
            }
            return bank;
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        BankViewHolder viewHolder = (BankViewHolder) holder;
        Bank bank = this.items.get(i);
        ItemBankTransferBinding binding = viewHolder.binding;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) binding.bankImageView;
        TextView textView = (TextView) binding.bankTextView;
        MaterialCardView materialCardView = binding.customMaterialCardView;
        TextView textView2 = binding.bankHolderTextView;
        // A null entry at this position leaves the image and both texts set to null rather than
        // failing.
        simpleDraweeView.setImageURI(bank != null ? bank.getPath() : null);
        textView.setText(bank != null ? bank.getName() : null);
        textView2.setText(bank != null ? bank.getBankHolderName() : null);
        // 8 is View.GONE, so the holder name is filled in but never shown on this screen.
        textView2.setVisibility(8);
        int position = viewHolder.b();
        // Nothing is highlighted while selectedPosition is null, for example before the first tap.
        boolean z2 = this.selectedPosition != null && position == this.selectedPosition.intValue();
        materialCardView.setCardBackgroundColor(viewHolder.getResourceHelper().context.getColor(R.color.ds_surface_card));
        materialCardView.setStrokeColor(viewHolder.getResourceHelper().selectColor(R.color.ds_gold_border, z2, R.color.ds_divider));
        // The stroke is 2dp for the selected card and 1dp otherwise, turned into pixels with the
        // screen density; at density 3 that is 6 px versus 3 px, truncated by the int cast.
        materialCardView.setStrokeWidth((int) ((z2 ? 2 : 1) * materialCardView.getResources().getDisplayMetrics().density));
        textView.setTextColor(viewHolder.getResourceHelper().selectColor(R.color.ds_text_gold, z2, R.color.ds_text_primary));
        textView2.setTextColor(viewHolder.getResourceHelper().selectColor(R.color.ds_text_secondary, z2, R.color.ds_text_tertiary));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = Logger.inflate(parent, R.layout.item_bank_transfer, parent, false);
        // id always holds the view being looked up, so the error below names the first child that
        // was missing.
        int id = R.id.bankHolderTextView;
        TextView bankHolderTextView = (TextView) ViewBindings.findChildViewById(view, R.id.bankHolderTextView);
        if (bankHolderTextView != null) {
            id = R.id.bankImageView;
            SimpleDraweeView bankImageView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.bankImageView);
            if (bankImageView != null) {
                id = R.id.bankTextView;
                TextView bankTextView = (TextView) ViewBindings.findChildViewById(view, R.id.bankTextView);
                if (bankTextView != null) {
                    id = R.id.customMaterialCardView;
                    MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.customMaterialCardView);
                    if (cardView != null) {
                        // The layout root must be a LinearLayout for this cast to succeed.
                        LinearLayout layout = (LinearLayout) view;
                        ItemBankTransferBinding binding = new ItemBankTransferBinding(layout, bankHolderTextView, bankImageView, bankTextView, cardView);
                        return new BankViewHolder(binding);
                    }
                }
            }
        }
        // Reached when any of the four child views is absent; nothing is bound in that case.
        Logger.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
