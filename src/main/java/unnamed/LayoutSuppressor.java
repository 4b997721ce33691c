/*
 * Turns layout suppression on or off for a ViewGroup. On API 29 and above it calls suppressLayout
 * directly. On older versions it tries the same call, and after the first NoSuchMethodError a
 * static flag makes later calls do nothing.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutSuppressor {
    public static boolean suppressLayoutSupported = true;

    public static final class ViewGroupApi29 {
        public static int getChildDrawingOrder(ViewGroup view, int drawingPosition) {
            return view.getChildDrawingOrder(drawingPosition);
        }

        public static void suppressLayout(ViewGroup view, boolean suppress) {
            view.suppressLayout(suppress);
        }
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupApi29.suppressLayout(viewGroup, suppress);
            return;
        }
        // The flag is static and shared by every view group; once false, it never becomes true
        // again in this process.
        if (suppressLayoutSupported) {
            try {
                ViewGroupApi29.suppressLayout(viewGroup, suppress);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }
}
