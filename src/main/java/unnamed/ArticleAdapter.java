/*
 * Binds Article items to a blog row: a banner image, the title, and a nested list of the article's
 * categories shown through a tag adapter held by the view holder. onCreateViewHolder inflates
 * item_blog, looks up the image, title and tag RecyclerView in that order, and wraps them in an
 * ItemBlogBinding inside an ArticleViewHolder. onBindViewHolder reads the binding's firstView,
 * secondView and thirdView back and casts them to those three types, so the views given to the
 * binding must stay in that order.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;

import kotlin.Lazy;
import com.evneren.star4d.server.response.Article;
import com.evneren.star4d.server.response.Banner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class ArticleAdapter extends ItemModel<Article> {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        // The article is read from the inherited items list by position and may be null; each step
        // below checks for that on its own.
        Article article = items.get(position);
        Lazy<ArticleTagAdapter> adapter = articleViewHolder.tagAdapter;
        ItemBlogBinding binding = articleViewHolder.binding;
        SimpleDraweeView blogImageVIew = (SimpleDraweeView) binding.firstView;
        Banner banner;
        String url = null;

        // A null article or a missing banner leaves url null, and that null is still passed to the
        // image view, so every bind sets the image.
        if (article != null && (banner = article.getBanner()) != null) {
            url = banner.getMobile();
        }
        blogImageVIew.setImageURI(url);
        MaterialTextView blogTitleTextView = (MaterialTextView) binding.secondView;
        String title = null;

        if (article != null) {
            title = article.getTitle();
        }
        blogTitleTextView.setText(title);

        ((RecyclerView) binding.thirdView).setAdapter((ArticleTagAdapter) adapter.getValue());

        // getValue on the same Lazy returns the same adapter just attached to the RecyclerView, so
        // this refills the list that is on screen.
        ArticleTagAdapter vAdapter = adapter.getValue();

        if (vAdapter != null) {
            // With a null article, null is handed to replaceItems instead of a category list.
            vAdapter.replaceItems(article != null ? article.getCategory() : null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Logger.inflate(parent, R.layout.item_blog, parent, false);
        // id of the view that is looked up next, named in the error if it is missing
        int missingId = R.id.blogImageVIew;
        SimpleDraweeView blogImageView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.blogImageVIew);
        if (blogImageView != null) {
            // The inflated root is cast directly, so item_blog's root view must be a LinearLayout
            // or this throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) view;
            // Each lookup runs only if the previous one found its view; for example, if the image
            // is found but the title is not, missingId still holds blogTitleTextView when the
            // error is built.
            missingId = R.id.blogTitleTextView;
            MaterialTextView blogTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.blogTitleTextView);
            if (blogTitleTextView != null) {
                missingId = R.id.tagRecyclerView;
                RecyclerView tagRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tagRecyclerView);
                if (tagRecyclerView != null) {
                    ItemBlogBinding binding = new ItemBlogBinding(rootLayout, blogImageView, blogTitleTextView, tagRecyclerView, 2);
                    return new ArticleViewHolder(binding);
                }
            }
        }
        // getResourceName turns the first missing id into its full resource name for the message.
        Logger.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
