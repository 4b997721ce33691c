package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.BaseSlider;

public final class SliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final BaseSlider slider;

   public SliderLayoutListener(BaseSlider slider) {
      super();
      this.slider = slider;
   }

   @Override
   public final void onGlobalLayout() {
      // Reads a static field of BaseSlider; the value is not used.
      int staticValue = BaseSlider.o1;

      // Each global layout pass calls D on the slider, so it runs on every layout of the view tree
      // while this listener stays registered.
      this.slider.D();
   }
}
