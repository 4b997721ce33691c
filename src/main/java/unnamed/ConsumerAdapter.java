/*
 * Consumer of Unit events bound to a BetOneViewModel. caseId picks one of three actions: appending
 * a decimal point, moving focus to A6 with a number-set event and an edit-mode reset, or reloading
 * bet data.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class ConsumerAdapter implements Consumer {

    public final int caseId;
    public final BetOneViewModel target;

    public ConsumerAdapter(BetOneViewModel target, int id) {
        this.caseId = id;
        this.target = target;
    }

    @Override
    public final void accept(Object p1) {
        int id = this.caseId;
        BetOneViewModel target = this.target;

        Unit unit = (Unit) p1;

        // Ids other than 0 and 1 all take the reload branch.
        switch (id) {
            case 0 -> {
                unit.getClass();
                // No decimal point is appended while NUMBER_SET has focus.
                if (target.focusedField.getValue() != BetInputType.NUMBER_SET) {
                    target.appendDigit(".");
                }
            }
            case 1 -> {
                unit.getClass();
                target.focusedField.emit(BetInputType.A6);
                target.numberSetEvent.emit(true);
                target.resetEditMode();
            }
            default -> {
                unit.getClass();
                target.fetchBetOneData(false);
            }
        }
    }
}
