/*
 * Removes exactly the one listener it was built with from its slider, so any other listeners on
 * the same slider stay attached after cancel.
 */
package unnamed

import com.google.android.material.slider.Slider
import io.reactivex.rxjava3.functions.Cancellable

/**
 * Detaches a slider listener when the observable it feeds is disposed.
 */
class SliderListenerRemover(private val slider: Slider, private val listener: Slider.OnChangeListener) : Cancellable {
    override fun cancel() {
        slider.removeOnChangeListener(listener)
    }
}
