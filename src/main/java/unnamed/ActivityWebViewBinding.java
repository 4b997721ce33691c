/*
 * Inflates the web page layout and binds its single WebView under a LinearLayout root. The lookup
 * uses the root's own findViewById, which searches the whole inflated tree. If the WebView is
 * absent, it throws a NullPointerException naming the id. Each inflate call builds a new tree, and
 * there is no separate bind step.
 */
package unnamed;

import android.view.View;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.R;

import android.widget.LinearLayout;

/**
 * The views of the web page screen (activity_base_web_view).
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final WebView webView;

    public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_base_web_view, null, false);
        WebView webView = root.findViewById(R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webView)));
        }
        return new ActivityWebViewBinding((LinearLayout) root, webView);
    }
}
