/*
 * Click handler in Kotlin function form: each call sets the view model's itemClicked to true, asks
 * the navigator to open the adapter's current position, and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickListenerAction implements Function1 {

    public final ItemViewModel model;
    public final ItemNavigator navigator;
    public final ItemAdapter adapter;

    public ClickListenerAction(ItemViewModel model, ItemNavigator navigator, ItemAdapter adapter) {
        this.model = model;
        this.navigator = navigator;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;

        // The view is only null-checked; a null argument throws NullPointerException.
        view.getClass();
        ValueSubject<Boolean> output = model.itemClicked;
        output.setValue(true);
        int position = adapter.getPosition();
        navigator.openAt(position);
        return Unit.INSTANCE;
    }
}
