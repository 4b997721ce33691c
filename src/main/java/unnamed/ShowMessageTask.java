/*
 * Kinds 0 and 1 switch a dialog fragment or a fragment to its failure layout. They wire the retry
 * button, if there is one, to a ResponseHandler or a SuccessCallback and make the view touchable
 * again. Any other kind calls execute on a QueuedTask. target must match the cast for its kind.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ShowMessageTask implements Runnable {
    public final int kind;
    public final Object target;

    public ShowMessageTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseDialogFragment phoneCodeFragment = (BaseDialogFragment) this.target;
                phoneCodeFragment.showLayout(phoneCodeFragment.getFailLayout());
                MaterialButton button = phoneCodeFragment.getRetryButton();
                // A layout without a retry button still gets touch re-enabled below.
                if (button != null) {
                    LiveDataFactory.bindClick(button, phoneCodeFragment.getClickOwner(), new ResponseHandler(phoneCodeFragment, 1), 2);
                }
                phoneCodeFragment.setTouchable(true);
                return;
            }
            case 1: {
                BaseFragment baseFragment = (BaseFragment) this.target;
                baseFragment.showLayout(baseFragment.getFailLayout());
                MaterialButton button = baseFragment.getRetryButton();
                if (button != null) {
                    LiveDataFactory.bindClick(button, baseFragment.getClickOwner(), new SuccessCallback(baseFragment, 2), 2);
                }
                baseFragment.setTouchable(true);
                return;
            }
        }

        ((QueuedTask) this.target).execute();
    }
}
