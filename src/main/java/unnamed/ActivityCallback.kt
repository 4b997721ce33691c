/*
 * Every kind takes the same branch and finishes target, so target must be an Activity, or accept
 * throws ClassCastException.
 */
package unnamed

import android.app.Activity
import io.reactivex.rxjava3.functions.Consumer

/** Screen actions chosen by kind: 4 closes the screen (the skip and done of a guide). */
class ActivityCallback(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        when (kind) {
            else -> (target as Activity).finish()
        }
    }
}
