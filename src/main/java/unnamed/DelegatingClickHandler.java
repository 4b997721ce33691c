/*
 * One Function1 whose behaviour depends on kind. Kind 0 treats the target as a BetThreeActivity
 * and the payload as its binding, ignores the input, emits the input field's current text on
 * numberClickSubject and returns Unit. Any other kind treats the target as a Presenter and the
 * payload as a String key, and treats the input as a mutable map.
 */
package unnamed;

import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingClickHandler implements Function1 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DelegatingClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        int clickKind = this.kind;

        Object clickPayload = this.payload;

        Object clickTarget = this.target;

        // Every non-zero kind takes the default branch, so kind 1 and kind 7 behave the same.
        switch (clickKind) {
            case 0:
                BetThreeActivity activity = (BetThreeActivity) clickTarget;
                ActivityBetThreeBinding binding = (ActivityBetThreeBinding) clickPayload;

                activity.numberClickSubject.onNext(binding.betThreeInputEditText.getText().toString());
                Unit unit = Unit.INSTANCE;

                return unit;
            default:
                Presenter component = (Presenter) clickTarget;
                String key = (String) clickPayload;
                // The input must be a Map here, or the cast throws ClassCastException; the key is
                // stored under Presenter.KEY before apply runs.
                Map<String, Object> holder = (Map<String, Object>) input;

                holder.put(Presenter.KEY, key);
                component.apply(holder, key);

                return null;
        }
    }
}
