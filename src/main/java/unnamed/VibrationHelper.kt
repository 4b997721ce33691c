/*
 * A one-shot 10 ms vibration at the default amplitude; VibrationEffect itself needs API 26.
 */
package unnamed

import android.os.VibrationEffect

/**
 * The short tick the keypads give on each key press.
 */
object VibrationHelper {
    @JvmStatic
    fun createEffect(): VibrationEffect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
}
