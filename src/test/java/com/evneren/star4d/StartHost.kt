package com.evneren.star4d

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The start command's host (README, "Start"): with the server stand-in up, it starts the launcher
 * the way Android would, starts each activity that the app asks for, and prints the texts that
 * every screen shows. It taps a view only where the command names its text (-Dclick=SGD,...), as a
 * user would. Not a test: surefire runs it only when named (-Dtest=StartHost).
 */
@RunWith(RobolectricTestRunner::class)
class StartHost {

    @Test
    fun start() {
        val server = StandInServer.start()
        val clicks = ArrayDeque(System.getProperty("click", "").split(',').filter { it.isNotBlank() })
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        while (true) {
            val next = waitForStart()
            print(activity)
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
                continue
            }
            val text = clicks.removeFirstOrNull() ?: break
            val view = find(activity.window.decorView, text) ?: break
            println("-- tap \"$text\"")
            generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        }
        server.stop()
    }

    /** Runs the main looper for a few seconds or until the app starts an activity. */
    private fun waitForStart(): Intent? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
