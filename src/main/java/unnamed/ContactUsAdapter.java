/*
 * Shows contact entries as rows, each with the entry's text and an image loaded from the entry's
 * URI. Every image is tinted in the gold text colour. setItems swaps the whole data set through
 * replaceItems. onCreateViewHolder builds the row binding and logs an error when a child view is
 * missing. getClickItem exposes the inherited click stream so callers can react to taps.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomGlassCardLayout;
import com.evneren.star4d.server.response.ContactUs;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import com.google.android.material.textview.MaterialTextView;

public final class ContactUsAdapter extends ItemModel<ContactUs> {
    /** A tapped row's position. */
    public final EventSubject<Integer> getClickItem() {
        return clickEvents;
    }

    public final void setItems(ArrayList<ContactUs> contacts) {
        // Replaces the whole item set through replaceItems instead of appending to it.
        replaceItems(contacts);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        ContactUsViewHolder contactUsViewHolder = (ContactUsViewHolder) viewHolder;
        // A null entry at this position is allowed; the text and the image URI are then both set
        // to null.
        ContactUs item = this.items.get(i);
        ContactUsBinding contactUsBinding = contactUsViewHolder.binding;
        TextView textView = (MaterialTextView) contactUsBinding.textView;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) contactUsBinding.imageView;
        textView.setText(item != null ? item.getValue() : null);
        simpleDraweeView.setImageURI(item != null ? item.getImg() : null);
        // The filter is set on every bind. With SRC_IN, the gold colour is drawn only where the
        // image itself has pixels, so the image keeps its shape but takes that colour.
        simpleDraweeView.setColorFilter(simpleDraweeView.getContext().getColor(R.color.ds_text_gold), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = Logger.inflate(viewGroup, R.layout.item_contact_us, viewGroup, false);
        int i2 = R.id.imageView;
        // i2 is updated before each lookup, so the log names the first view that could not be
        // found.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (simpleDraweeView != null) {
            i2 = R.id.textView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textView);
            if (materialTextView != null) {
                CustomGlassCardLayout customGlassCardLayout = (CustomGlassCardLayout) view;
                ContactUsBinding contactUsBinding = new ContactUsBinding(customGlassCardLayout, simpleDraweeView, materialTextView);
                return new ContactUsViewHolder(contactUsBinding);
            }
        }
        // After logging, null is returned in place of a holder.
        Logger.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
}
