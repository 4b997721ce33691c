/*
 * Links the cancel-confirmation dialog's two buttons to the order screen, and only the positive
 * button acts.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity

/**
 * Answer of the order screen's "confirm to cancel order" dialog: confirming fires the screen's
 * cancel trigger, which sends the cancel request; cancelling leaves the order as it is.
 */
class CancelOrderAction(private val activity: OrderDetailActivity) : ImageLoadListener {
    override fun onPositiveClick() {
        // Unit carries no data, so each confirm emits exactly one bare event on the subject.
        activity.actionTrigger.onNext(Unit)
    }

    override fun onNegativeClick() {
        // The dialog closes itself; the order stays.
    }
}
