/*
 * Adapter that shows a row of provider images, one image URL string per item. Each row inflates
 * the provider tab layout and loads its item's URL into the image view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PoolImageAdapter extends ItemModel<String> {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        PoolHolder poolHolder = (PoolHolder) holder;
        String str = (String) this.items.get(i);
        ((SimpleDraweeView) poolHolder.binding.imageView).setImageURI(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_bet_provider_tab, viewGroup, false);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.providerImageView);
        // If the inflated layout lacks the provider image view, the error is logged and null is
        // returned instead of a holder.
        if (simpleDraweeView != null) {
            return new PoolHolder(new ProviderTabBinding((LinearLayout) view, simpleDraweeView));
        }
        Logger.e("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.providerImageView)));
        return null;
    }
}
