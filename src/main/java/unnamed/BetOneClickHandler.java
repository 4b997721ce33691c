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
    public void onFailure() {
        // Nothing to do..
    }

    /**
     * Emits the selected number only after the image load succeeds; a failure emits nothing.
     */
    @Override
    public void onSuccess() {
        activity.rollSubject.emit(selectedNumber);
    }
}
