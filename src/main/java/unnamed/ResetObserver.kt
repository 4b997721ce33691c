/*
 * Writes a debug entry under the BetOne tag for every value it receives, ignoring the value.
 */
package unnamed

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * A reset of the bet-one inputs, written to the log.
 */
class ResetObserver() : Consumer<Any> {
    override fun accept(value: Any) {
        Log.d("BetOne", "inputs reset")
    }
}
