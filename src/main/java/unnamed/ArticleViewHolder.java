/*
 * Keeps a blog row's binding together with its tag adapter.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * View holder of a blog row; each row gets its own tag adapter, made when the row is first bound.
 */
public final class ArticleViewHolder extends BaseViewHolder {
    public final ItemBlogBinding binding;
    /**
     * lazy builds the adapter on first access only, and a recycled holder reuses the same adapter.
     */
    public final Lazy<ArticleTagAdapter> tagAdapter = LazyKt.lazy(ArticleTagAdapter::new);

    public ArticleViewHolder(ItemBlogBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
