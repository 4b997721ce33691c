/*
 * One class that plays several roles, set by the target it wraps; each interface method casts
 * target to the type its role needs. The no-argument form wraps a string for toString, and the
 * layout form is a view binding. Other forms back dialog completion, bet screen reloads, or
 * package-name lookup.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity;

import kotlin.Unit;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;

import javax.inject.Provider;

public class MultiTypeWrapper implements ViewBinding, ReloadListener, TypedProvider, WebDialog.OnCompleteListener {
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public final int type;
    public final Object target;

    public MultiTypeWrapper() {
        this.type = 0;
        this.target = "identity";
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException sdkException) {
        // Only used when target is a FacebookDialogFragment; otherwise this cast throws.
        Activity activity = ((FacebookDialogFragment) this.target).getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            // A null result bundle becomes an empty one, so the activity always gets an intent
            // with extras; -1 is RESULT_OK.
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.putExtras(bundle);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    /**
     * A reload is signalled by emitting Unit on the bet screen's keypad subject.
     */
    @Override
    public void notifyReloaded() {
        ((BetOneActivity) this.target).getKeypadSubject().setValue(Unit.INSTANCE);
    }

    @Override
    public Object get() {
        // Gets a context from the wrapped provider; a null package name is logged and null is
        // returned rather than thrown.
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        Logger.e("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public View getRoot() {
        // Valid only for the promotions-layout form; other targets fail this cast.
        return (RelativeLayout) this.target;
    }

    @Override
    public void notifyCleared() {
    }

    public MultiTypeWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /** The promotions list, when this wraps the promotions screen's layout (type 1). */
    public RecyclerView promotionRecyclerView;

    public MultiTypeWrapper(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.type = 1;
        this.target = relativeLayout;
        this.promotionRecyclerView = recyclerView;
    }

    /** The promotions screen's layout (activity_promotion). */
    public static MultiTypeWrapper inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_promotion, null, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.promotionRecyclerView);
        // A missing list view is only logged, so the wrapper can still be built with a null
        // promotionRecyclerView.
        if (recyclerView == null) {
            Logger.e("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.promotionRecyclerView)));
        }
        return new MultiTypeWrapper((RelativeLayout) root, recyclerView);
    }

    @Override
    public String toString() {
        // Only type 0 returns the wrapped string; every other type uses Object's default text.
        switch (this.type) {
            case 0:
                return (String) this.target;
            default:
                return super.toString();
        }
    }
}
