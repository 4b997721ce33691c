/*
 * Bridges a Material Slider to an Rx emitter, forwarding every value change as a boxed Float.
 */
package unnamed

import com.google.android.material.slider.Slider
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Slider listener of ScreenActionHandler's slider observable: each value change goes to the
 * emitter while it is not disposed.
 */
class SliderEmitterListener(private val emitter: ObservableEmitter<Any>) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // fromUser is not read, so values set in code are emitted just like drags.
        if (!emitter.isDisposed) emitter.onNext(value)
    }
}
