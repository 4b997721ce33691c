/*
 * Wraps an inflated root and one child for layouts whose binding needs only those two. layout and
 * eventContainerLayout are the same root object and labelEventLabelTextView is the child, so the
 * two root fields can be used interchangeably, and getRoot returns that root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layouts made of a root and one view that the code reads (the empty-bank notice,
 * the keypad's provider item); kind tells which layout it holds, 0 when not given.
 */
public final class EmptyBankBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final View layout;
    @NonNull
    public final View eventContainerLayout;
    @NonNull
    public final View labelEventLabelTextView;

    public EmptyBankBinding(int kind, @NonNull View rootView, @NonNull View view) {
        this.kind = kind;
        this.layout = rootView;
        this.eventContainerLayout = rootView;
        this.labelEventLabelTextView = view;
    }

    public EmptyBankBinding(@NonNull View rootView, @NonNull View view) {
        this(0, rootView, view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return layout;
    }
}
