/*
 * A Consumer whose kind picks the job. Kind 23 starts or stops an endless spin of the toolbar's
 * refresh icon from a Boolean. Any other kind takes a Unit and calls the DailyCheckInViewModel's
 * onResume.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import io.reactivex.rxjava3.functions.Consumer

/**
 * Main-screen handlers chosen by kind: 23 spins the toolbar's refresh button while the balance
 * loads, 24 hands the screen's resume to its view model.
 */
class IndexedObserver(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            23 -> {
                val binding = target as MainViewBinder
                val refreshing = value as Boolean
                val refresh = binding.toolbar.refreshImageView
                if (refreshing) {
                    // A pivot at 0.5 of the view's own width and height turns the icon about its
                    // centre, from 0 to 360 degrees.
                    val spin = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    // At 800 ms per turn, with INFINITE repeats and a linear interpolator, the
                    // icon turns at a steady 450 degrees a second until it is cleared.
                    spin.duration = 800L
                    spin.repeatCount = Animation.INFINITE
                    spin.interpolator = LinearInterpolator()
                    refresh.startAnimation(spin)
                } else {
                    // clearAnimation stops the spin; a false that arrives while no spin is running
                    // has no visible effect.
                    refresh.clearAnimation()
                }
            }
            else -> {
                // The cast checks that a Unit arrived; any other value throws ClassCastException.
                value as Unit
                (target as DailyCheckInViewModel).onResume()
            }
        }
    }
}
