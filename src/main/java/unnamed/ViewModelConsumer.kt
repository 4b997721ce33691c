/*
 * Dispatches on kind: 27 casts the target to TurnoverViewModel and 8 casts it to
 * AffiliateViewModel. Other kinds do nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A value for the view model that [target] is; [kind] names it.
 * 27: the transfer button of a referred user's details was clicked.
 * 8: whether an affiliate group is picked, shown as the group field's check.
 */
class ViewModelConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            27 -> (target as TurnoverViewModel).onTransferClick()
            // The Boolean goes to Logger.setValidation along with the required-group message and
            // the affiliateGroupValidation subject; a value that is not a Boolean throws.
            8 -> Logger.setValidation(com.evneren.star4d.R.string.affiliate_group_is_required, value as Boolean, null, 2, (target as AffiliateViewModel).affiliateGroupValidation)
        }
    }
}
