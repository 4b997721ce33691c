/*
 * Slider listener that forwards each value change to an observable's listener and drops values
 * once that listener is disposed.
 */
package unnamed;

import com.google.android.material.slider.BaseSlider;

public final class SliderChangeListener implements SliderValueListener {
    public final SliderChangeObservable.Listener callback;

    public SliderChangeListener(SliderChangeObservable.Listener listener) {
        this.callback = listener;
    }

    @Override
    public final void onValueChange(BaseSlider baseSlider, float value) {
        SliderChangeObservable.Listener listener = this.callback;
        // The disposal check stops values from reaching a subscription that has already ended.
        if (!listener.isDisposed()) {
            listener.emit(value);
        }
    }
}
