/*
 * Binds category tags to plain text rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.evneren.star4d.server.response.Category;

/**
 * The category tags of one blog article, each shown by its label.
 */
public final class ArticleTagAdapter extends ItemModel<Category> {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null category shows empty text.
        Category category = items.get(position);
        ((TextView) holder.itemView).setText(category != null ? category.getLabel() : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's root view must be a TextView, because binding casts itemView to one.
        View view = Logger.inflate(parent, R.layout.item_blog_tag, parent, false);
        // The holder receives the view through a lambda instead of a binding class.
        return new BaseViewHolder(() -> view);
    }
}
