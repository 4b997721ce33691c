/*
 * Turns on light status bars by passing that flag as both value and mask, so other appearance bits
 * stay unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
