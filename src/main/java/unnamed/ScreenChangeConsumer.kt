package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Home handlers chosen by kind: 17 hands a tapped game product to the view model, 16 shows a
 * message.
 */
class ScreenChangeConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            17 -> (target as HomeViewModel).onEventClick(value as Int)
            else -> (target as HomeFragment).showMessage(value as String)
        }
    }
}
