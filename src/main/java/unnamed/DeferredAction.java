/*
 * Runnable that performs one deferred UI step picked by kind, with both targets passed in as
 * untyped objects. Kind 0 opens an OK dialog with a string resource on a dialog fragment. Kind 1
 * shows a message on a fragment. Any other kind emits a value through a subject.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evneren.star4d.R;
import com.evneren.star4d.common.model.CommonDialogModel;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Arguments are kind, first, second; run casts them to the types of the chosen branch.
     */
    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0: {
                // For kind 0, first is a BaseDialogFragment and second the string resource id. The
                // dialog has an empty title, an OK button and no second button, and is shown in
                // the fragment's child manager.
                Fragment fragment = (BaseDialogFragment) obj2;
                Integer messageRes = (Integer) obj;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                String message = fragment.getString(messageRes.intValue());
                String okText = fragment.getString(R.string.ok);
                Boolean b = Boolean.TRUE;
                ViewUtils2.showDialog(childFragmentManager, new CommonDialogModel("", message, okText, "", null, b), null);
                return;
            }
            case 1:
                ((BaseFragment) obj2).showMessage((String) obj);
                return;
            // Any kind other than 0 or 1 emits second through the subject in first.
            default:
                ((EventSubject<Object>) obj2).emit(obj);
                return;
        }
    }
}
