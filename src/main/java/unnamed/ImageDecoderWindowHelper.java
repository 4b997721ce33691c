/*
 * Two static setters: one gives an ImageDecoder allocator mode 3, the other lets a window extend
 * into short-edge display cutouts.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class ImageDecoderWindowHelper {
  public static void setHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(3);
  }

  public static void enableCutoutMode(WindowManager.LayoutParams lp) {
    lp.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }
}
