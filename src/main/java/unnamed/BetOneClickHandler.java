package unnamed;

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity;

public final class BetOneClickHandler implements ImageLoadListener {

    public final BetOneActivity activity;
    public final Integer selectedNumber;

    public BetOneClickHandler(BetOneActivity activity, Integer selectedNumber) {
        this.activity = activity;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public void onNegativeClick() {
        // Nothing to do..
    }

    /**
     * Emits the selected number only when the prompt is confirmed; a dismissal emits nothing.
     */
    @Override
    public void onPositiveClick() {
        activity.getRollSubject().emit(selectedNumber);
    }
}
