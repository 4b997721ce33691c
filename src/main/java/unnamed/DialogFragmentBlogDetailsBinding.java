/*
 * Holds typed references to the views of the blog details layout, so callers don't look them up
 * again. inflate creates the view from R.layout.dialog_fragment_blog_details, optionally adds it
 * to a parent, and passes it to bind. bind finds each child by id and builds the binding. A
 * binding exists only when all four children are found and the root is a NestedScrollView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a blog article dialog (dialog_fragment_blog_details): banner, title, description and content.
 */
public final class DialogFragmentBlogDetailsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final SimpleDraweeView blogImageVIew;
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final MaterialTextView descriptionTextView;
    @NonNull
    public final MaterialTextView contentTextView;

    public DialogFragmentBlogDetailsBinding(@NonNull NestedScrollView rootView, @NonNull SimpleDraweeView blogImageVIew, @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView descriptionTextView, @NonNull MaterialTextView contentTextView) {
        this.rootView = rootView;
        this.blogImageVIew = blogImageVIew;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.contentTextView = contentTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogFragmentBlogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentBlogDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root rather than the parent,
        // and bind needs that root; the root is then added to the parent by hand.
        View root = inflater.inflate(R.layout.dialog_fragment_blog_details, parent, false);
        // When attachToParent is true, parent must be non-null, because it is used here without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static DialogFragmentBlogDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing resource; the
        // lookups run banner, title, description, content, and stop at the first absent one.
        int id = 0;
        id = R.id.blogImageVIew;
        SimpleDraweeView blogImageVIew = ViewBindings.findChildViewById(rootView, id);
        if (blogImageVIew == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleTextView;
        MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.descriptionTextView;
        MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentTextView;
        MaterialTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
        if (contentTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a NestedScrollView; any other root type throws
        // ClassCastException.
        return new DialogFragmentBlogDetailsBinding((NestedScrollView) rootView, blogImageVIew, titleTextView, descriptionTextView, contentTextView);
    }
}
