/*
 * Stand-in for an internal of an unidentified library (DeferredAction2 names it; nothing constructs
 * it): a load with its toolbar binding and request; the library's own subclass executes it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Triple;

public abstract class ViewModelHolder {
    public final ViewBinding toolbarBinding;
    public final RequestHolder request;

    protected ViewModelHolder(ViewBinding toolbarBinding, RequestHolder request) {
        this.toolbarBinding = toolbarBinding;
        this.request = request;
    }

    public abstract Observable<?> execute(Triple<?, ?, ?> args);
}
