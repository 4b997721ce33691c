/*
 * Adapter for LastTransactions rows. onCreateViewHolder inflates the row layout and binds its four
 * label views, and onBindViewHolder writes one item's type, creation time, transaction type and
 * amount into them. The base class bind runs first, so every row also gets its click and
 * long-click listeners.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.evneren.star4d.server.response.LastTransactions;
import com.google.android.material.textview.MaterialTextView;

public final class LastTransactionsAdapter extends ItemModel<LastTransactions> {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    LastTransactionViewHolder viewHolder = (LastTransactionViewHolder) holder;
    // A null item blanks all four labels by setting null text.
    LastTransactions item = items.get(position);
    ItemLatestTransactionBinding binding = viewHolder.binding;
    ((MaterialTextView) binding.typeTextView).setText(item != null ? item.getType() : null);
    ((MaterialTextView) binding.createdAtTextView).setText(item != null ? item.getCreatedAt() : null);
    ((MaterialTextView) binding.transactionTypeTextView).setText(item != null ? item.getTransactionType() : null);
    ((MaterialTextView) binding.amountTextView).setText(item != null ? item.getAmount() : null);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = Logger.inflate(parent, R.layout.item_latest_transaction_history, parent, false);
    // id tracks the lookup in progress, so a failure reports the first missing view. For example,
    // when only topRightLabelTextView is absent, the message names that id.
    int id = R.id.bottomLeftLabelTextView;
    // Layout positions map to fields: bottom-left holds the creation time, bottom-right the
    // amount, top-left the type and top-right the transaction type.
    MaterialTextView createdAtTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.bottomLeftLabelTextView);
    if (createdAtTextView != null) {
      id = R.id.bottomRightLabelTextView;
      MaterialTextView amountTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.bottomRightLabelTextView);
      if (amountTextView != null) {
        id = R.id.topLeftLabelTextView;
        MaterialTextView typeTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.topLeftLabelTextView);
        if (typeTextView != null) {
          id = R.id.topRightLabelTextView;
          MaterialTextView transactionTypeTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.topRightLabelTextView);
          if (transactionTypeTextView != null) {
            LinearLayout rootView = (LinearLayout) view;
            ItemLatestTransactionBinding binding =
                    new ItemLatestTransactionBinding(rootView, createdAtTextView, amountTextView, typeTextView, transactionTypeTextView);
            return new LastTransactionViewHolder(binding);
          }
        }
      }
    }
    // Reached only when a lookup returned null; the method returns null after Logger.fail.
    Logger.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }
}
