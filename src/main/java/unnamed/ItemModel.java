/*
 * Base RecyclerView adapter that owns a mutable item list and reports row clicks and long clicks,
 * by position, through two event subjects. Subclasses create and fill view holders and call this
 * bind to get the listeners. Adding items, replacing items and changing the selection each refresh
 * the whole list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public abstract class ItemModel<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final ArrayList<T> items = new ArrayList<>();
  public Integer selectedPosition;
  public boolean selectable;
  public final int spanCount;

  public final EventSubject<Integer> clickEvents = new EventSubject<>();
  public final EventSubject<Integer> longClickEvents = new EventSubject<>();
  /** The clicked row's position (clickEvents under the name the screens use). */
  public final EventSubject<Integer> itemClick = clickEvents;
  /** The view type of the footer row that a selectable list shows last. */
  public final int footerViewType = 1;

  public ItemModel() {
    new CompositeDisposable();
    // The span count is fixed at 1 for every instance.
    this.spanCount = 1;
  }


  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // A null holder fails here with NullPointerException.
    viewHolder.getClass();
    View view = viewHolder.itemView;
    // The listeners capture the position at bind time. The whole-list refresh after each change
    // rebinds visible rows, so their positions stay current.
    view.setOnClickListener(new ItemClickListener(this, i));
    view.setOnLongClickListener(new ItemLongClickListener(this, i));

  }

  public final void addItems(ArrayList<T> items) {
    // A null argument adds nothing but still triggers a refresh.
    if (items == null) {
      items = new ArrayList<>();
    }
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final boolean isSelectable() { return selectable; }

  public final void setSelectable(boolean selectable) { this.selectable = selectable; }

  public final void setSelectedPosition(Integer position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  /**
   * Clears and then refills; a null argument leaves the list empty.
   */
  public final void replaceItems(ArrayList<T> items) {
    ArrayList<T> list = new ArrayList<>();
    if (items != null) {
        list = items;
    }
    this.items.clear();
    this.items.addAll(list);
    notifyDataSetChanged();
  }


  /** Replaces the items with a list of any element type (the callers' lists are untyped). */
  @SuppressWarnings("unchecked")
  public final void updateList(java.util.List<?> list) { replaceItems(new ArrayList<>((java.util.List<T>) list)); }
}
