/*
 * On each event, casts target to BetThreeViewModel and calls clearInput; the value is not used.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Clear on the bet-three screen (4): the typed bet and its checked amount are emptied.
 */
class ClearClickHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The when has only an else branch, so every kind takes it.
        when (kind) {
            else -> (target as BetThreeViewModel).clearInput()
        }
    }
}
