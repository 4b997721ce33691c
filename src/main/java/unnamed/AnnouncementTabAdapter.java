/*
 * Turns announcements into numbered tab cards for a RecyclerView. onCreateViewHolder inflates the
 * tab layout and binds its text and card views. onBindViewHolder labels each tab and colours its
 * card according to whether it is the selected one. Selection comes from the inherited
 * selectedPosition, so a change only shows once the affected holders are bound again.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.evneren.star4d.server.response.Announcements;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AnnouncementTabAdapter extends ItemModel<Announcements> {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        AnnouncementTabViewHolder announcementTabViewHolder = (AnnouncementTabViewHolder) viewHolder;
        AnnouncementTabBinding announcementTabBinding = announcementTabViewHolder.binding;
        ((MaterialTextView) announcementTabBinding.textView).setText(String.valueOf(announcementTabViewHolder.b() + 1));
        MaterialCardView materialCardView = (MaterialCardView) announcementTabBinding.cardView;
        DrawableProvider drawableProvider = announcementTabViewHolder.getDrawableProvider();
        Integer num = this.selectedPosition;
        int position = announcementTabViewHolder.b();
        // selectColor receives the accent colour, the hint colour and whether selectedPosition
        // equals the same b() value; a null selectedPosition never matches.
        materialCardView.setCardBackgroundColor(drawableProvider.selectColor(R.color.color_accent, num != null && num.intValue() == position, R.color.color_text_hint));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = Logger2.inflate(viewGroup, R.layout.item_announcement_tab, viewGroup, false);
        int i2 = R.id.announcementTabTextView;
        // Each required child is looked up in turn, and i2 is set to the id being checked so the
        // log names the one that is missing.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.announcementTabTextView);
        if (materialTextView != null) {
            i2 = R.id.tabCardView;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.tabCardView);
            if (materialCardView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                AnnouncementTabBinding announcementTabBinding = new AnnouncementTabBinding(linearLayout, materialTextView, materialCardView, 1);
                return new AnnouncementTabViewHolder(announcementTabBinding);
            }
        }
        // When either child is missing, the error is logged and null is returned instead of a
        // holder.
        Logger.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
}
