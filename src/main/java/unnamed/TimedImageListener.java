/*
 * Image listener that measures the time from submit to final image, stores it on a drawable and
 * invalidates the drawable so it redraws.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class TimedImageListener extends BaseImageListener<Object> {
    public final LoadTimeDrawable drawable;
    public long loadStartTime;

    public TimedImageListener(LoadTimeDrawable imagePerfLogger) {
        this.drawable = imagePerfLogger;
        // Stays -1 until onSubmit records a start time, so a duration is meaningful only after a
        // submit.
        this.loadStartTime = -1L;
    }

    @Override
    public final void onFinalImageSet(String id, Object image, Animatable animatable) {
        id.getClass();
        // For example, a submit at 1000 ms and a final image at 1350 ms store 350 ms.
        long loadTime = System.currentTimeMillis() - this.loadStartTime;
        LoadTimeDrawable imagePerfLogger = drawable;
        imagePerfLogger.loadTimeMs = loadTime;
        imagePerfLogger.invalidateSelf();
    }

    @Override
    public final void onSubmit(String id) {
        id.getClass();
        this.loadStartTime = System.currentTimeMillis();
    }
}
