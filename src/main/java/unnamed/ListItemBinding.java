/*
 * Holds direct references to the views of one list-item layout: a root LinearLayout, text fields,
 * an input, images, a button and footer texts. getRoot returns the root view, which is the view
 * the caller attaches to its parent. The fields are final and set once from constructor arguments,
 * so a binding always points at the same views.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final MaterialTextView caption;
    public final FrameLayout container;
    public final LinearLayout footerLayout;
    public final MaterialTextView footerSubtext;
    public final MaterialTextView footerText;
    public final SimpleDraweeView icon;
    public final ImageView imageView;
    public final EditText input;
    public final LinearLayout rootLayout;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The arguments are stored in the order given, without null checks. Callers must pass each
     * view in its own parameter position, because several parameters share a type and a swap would
     * still compile.
     */
    public ListItemBinding(LinearLayout rootLayout, EditText input, FrameLayout container, MaterialTextView title,
            ImageView imageView, MaterialTextView subtitle, MaterialButton actionButton, MaterialTextView caption,
            LinearLayout layout, SimpleDraweeView icon, LinearLayout footerLayout, MaterialTextView footerText,
            MaterialTextView footerSubtext) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.container = container;
        this.title = title;
        this.imageView = imageView;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.caption = caption;
        this.icon = icon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerSubtext = footerSubtext;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
