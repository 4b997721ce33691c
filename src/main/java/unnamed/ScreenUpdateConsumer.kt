package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Home handlers chosen by kind: 16 reloads the page (pull to refresh, resume, retry), 15 shows
 * the scrolling message.
 */
class ScreenUpdateConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            16 -> (target as HomeViewModel).refreshData()
            else -> (target as FragmentHomeBinding).scrollingMessageTextView.text = value as String
        }
    }
}
