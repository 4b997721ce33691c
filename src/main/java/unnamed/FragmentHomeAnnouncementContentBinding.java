/*
 * Inflates the announcement layout and looks up its four required views one after another,
 * throwing at the first one that is missing with the resource name of its id. The root is cast to
 * LinearLayout. The binding keeps the views as final fields, so the fragment reaches them without
 * further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The views of an announcement page (fragment_home_announcement_content): the text as a web page, the image, the video, and the loading part that sets their height.
 */
public final class FragmentHomeAnnouncementContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final WebView announcementContentWebView;

    @NonNull
    public final SimpleDraweeView announcementImageView;

    @NonNull
    public final WebView announcementVideoWebView;

    public FragmentHomeAnnouncementContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingLayout, @NonNull WebView announcementContentWebView, @NonNull SimpleDraweeView announcementImageView, @NonNull WebView announcementVideoWebView) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.announcementContentWebView = announcementContentWebView;
        this.announcementImageView = announcementImageView;
        this.announcementVideoWebView = announcementVideoWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The exception is built and returned rather than thrown here, so each call site can write
     * throw and the compiler knows the method ends there.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentHomeAnnouncementContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_announcement_content, parent, false);
        // The parent may be null; the view then stays detached whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        int id;
        // id is reassigned before each lookup, so missing() always gets the id that just failed.
        id = R.id.loadingLayout;
        LinearLayout loadingLayout = ViewBindings.findChildViewById(root, id);
        if (loadingLayout == null) {
            throw missing(root, id);
        }
        id = R.id.announcementContentWebView;
        WebView announcementContentWebView = ViewBindings.findChildViewById(root, id);
        if (announcementContentWebView == null) {
            throw missing(root, id);
        }
        id = R.id.announcementImageView;
        SimpleDraweeView announcementImageView = ViewBindings.findChildViewById(root, id);
        if (announcementImageView == null) {
            throw missing(root, id);
        }
        id = R.id.announcementVideoWebView;
        WebView announcementVideoWebView = ViewBindings.findChildViewById(root, id);
        if (announcementVideoWebView == null) {
            throw missing(root, id);
        }
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentHomeAnnouncementContentBinding((LinearLayout) root, loadingLayout, announcementContentWebView, announcementImageView, announcementVideoWebView);
    }
}
