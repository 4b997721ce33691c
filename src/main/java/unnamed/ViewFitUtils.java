/*
 * Static state for a reflective lookup of computeFitSystemWindows, plus a nested class for API 29
 * that calls it through appcompat's ViewUtils instead.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ViewUtils;

import java.lang.reflect.Method;

/**
 * View.computeFitSystemWindows: public from API 29, looked up once by reflection before that.
 */
public final class ViewFitUtils {
    /** Set once the lookup was tried, found or not. */
    public static boolean initialized;
    /** The hidden method, or null when the lookup failed. */
    public static Method computeFitSystemWindowsMethod;

    /**
     * It does no API level check itself.
     */
    public static final class Api29Impl {
        /** Fits inoutInsets to the view (in place) and writes the view's local insets. */
        public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
            ViewUtils.computeFitSystemWindows(view, inoutInsets, outLocalInsets);
        }
    }
}
