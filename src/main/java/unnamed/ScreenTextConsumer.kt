/*
 * Each string received becomes the text of the binding's liveTimeTextView.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** Shows the home page's live clock. */
class ScreenTextConsumer(@JvmField val binding: FragmentHomeBinding, @JvmField val kind: Int) : Consumer<String> {
    override fun accept(value: String) {
        binding.liveTimeTextView.text = value
    }
}
