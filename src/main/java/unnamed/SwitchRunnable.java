/*
 * A Runnable that stores a kind code, a target and an argument, and picks its action by the kind
 * when run. Kind 0 shows a string resource as a message on a BaseDialogFragment. Kind 1 does the
 * same on a BaseFragment. Any other kind passes the target and the argument Runnable to
 * AFj1rSDK.b.
 */
package unnamed;

import com.appsflyer.internal.AFj1rSDK;

import java.util.Objects;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // The casts depend on kind: a target or argument of the wrong type for the code throws
        // ClassCastException. A null message id throws NullPointerException before getString is
        // called.
        switch (kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) target;
                Integer dialogMessageRes = (Integer) argument;
                Objects.requireNonNull(dialogMessageRes);
                baseDialogFragment.showMessage(baseDialogFragment.getString(dialogMessageRes.intValue()));
                return;
            case 1:
                BaseFragment baseFragment = (BaseFragment) target;
                Integer fragmentMessageRes = (Integer) argument;
                Objects.requireNonNull(fragmentMessageRes);
                baseFragment.showMessage(baseFragment.getString(fragmentMessageRes.intValue()));
                return;
            default:
                AFj1rSDK.b((AFj1rSDK) target, (Runnable) argument);
                return;
        }
    }
}
