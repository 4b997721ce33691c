/*
 * Runs one deferred action chosen by kind, with target and argument cast to whatever that action
 * needs. Kind 0 shows an OK dialog for a message model on a fragment. Kind 1 hands a config
 * container to a BiConsumer under "app_config". Kind 2 completes a TaskCompletionSource from a
 * Callable. Kind 3 passes the argument to an RxJava Consumer. Any other kind calls valueOf with a
 * Context on an AppsFlyer object. Objects that do not match the kind throw ClassCastException when
 * run.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.appsflyer.internal.AFf1lSDK;
import com.evneren.star4d.R;
import com.evneren.star4d.base.DialogMessageModel;
import com.evneren.star4d.common.model.CommonDialogModel;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DialogRunner implements Runnable {

    public final Object argument;
    public final Object target;

    /**
     * Selects the branch in run: 0 to 3 each have a case, and any other value takes the default.
     */
    public final int kind;

    public DialogRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Fragment fragment = (BaseFragment) target;
                DialogMessageModel dialogMessageModel = (DialogMessageModel) argument;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                // getClass() serves as a null check on the child fragment manager.
                fragmentManager.getClass();
                // The model's string resource is formatted with its param as the only argument.
                // For example, a resource "Minimum %1$s" with param 10 gives "Minimum 10".
                String message = fragment.getString(dialogMessageModel.getId(), new Object[]{dialogMessageModel.getParam()});
                String okText = fragment.getString(R.string.ok);
                // Only the message and the OK label carry text; the title and the second button
                // label are empty strings.
                ViewUtils2.showDialog(fragmentManager, new CommonDialogModel("", message, okText, "", null, Boolean.valueOf(true)), null);
                return;
            case 1:
                ((BiConsumer) target).accept("app_config", (com.google.firebase.remoteconfig.internal.ConfigContainer) argument);
                return;
            case 2:
                java.util.concurrent.Callable callable = (java.util.concurrent.Callable) target;
                TaskCompletionSource source = (TaskCompletionSource) argument;
                try {
                    // Any Exception from the callable, checked or unchecked, fails the task
                    // instead of escaping run, so waiters on the task see the error.
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            case 3:
                Consumer postback = (Consumer)this.target;
                // The argument (the event record) is handed on as it is.
                try {
                    postback.accept(argument);
                } catch (Throwable e) {
                    // Exceptions.propagate rethrows runtime exceptions and errors unchanged and
                    // wraps checked ones in a RuntimeException, because run cannot declare them.
                    throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
                }
                return;
            default:
                // AppsFlyer 6.12.2 runs the referrer provider's query (this step) on its own
                // executor, through valueOf(context).
                ((AFf1lSDK) target).valueOf((Context) this.argument);
        }
    }
}
