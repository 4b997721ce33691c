/*
 * Runs the app the way a user would, driven by the "click" system property, and prints what every
 * screen shows. The loop alternates between waiting for the app to start an activity and, when
 * none comes, taking the next click entry. An entry containing '=' types into the field whose hint
 * matches; any other entry taps the last visible view with that text. Intents for other apps are
 * printed, not followed. When the entries run out or nothing matches, the loop ends and the error
 * tracker's state and the reports the server captured are printed.
 */
package com.evneren.star4d

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ErrorManager

/**
 * The start command's host (README, "Start"): with the server stand-in up before the app is
 * created (AppTest), it starts the launcher the way Android would, starts each activity that the
 * app asks for, and prints the texts that every screen shows, then what the error tracker sent to
 * the stand-in. It taps a view only where the command names its text (-Dclick=SGD,...; the last
 * view that shows it), and types where it names a field by its hint (Mobile=91234567), as a user
 * would. Not a test: surefire runs it only when named (-Dtest=StartHost).
 */
class StartHost : AppTest() {

    @Test
    fun start() {
        // "SGD,Mobile=91234567" becomes ["SGD", "Mobile=91234567"]; blank entries from an empty
        // property or stray commas are dropped.
        val clicks = ArrayDeque(System.getProperty("click", "").split(',').filter { it.isNotBlank() })
        var activity: Activity = launch()
        while (true) {
            val next = waitForStart()
            print(activity)
            // An intent with no component targets another app.
            if (next != null && next.component == null) {
                // Another app's screen (a share chooser, a link): what it is handed is printed.
                val sent = next.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: next
                println("-- to another app: ${sent.action} ${sent.dataString ?: sent.getStringExtra(Intent.EXTRA_TEXT)}")
                continue
            }
            if (next != null) {
                // The requested activity is built and set up from its class name, and it becomes
                // the screen that is printed and searched next.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
                continue
            }
            // Entries are used only when the app starts nothing within the wait; an empty queue
            // ends the loop.
            val text = clicks.removeFirstOrNull() ?: break
            // For "Mobile=91234567", typed is "91234567" and the search matches hints; for "SGD",
            // typed is empty and the search matches text.
            val typed = text.substringAfter('=', "")
            val view = find(activity.window.decorView, text.substringBefore('='), hint = typed.isNotEmpty()) ?: break
            // A view matched by hint that is not an EditText falls through to being tapped.
            if (view is EditText && typed.isNotEmpty()) {
                println("-- type \"$typed\" into ${view.hint}")
                view.setText(typed)
            } else {
                println("-- tap \"$text\"")
                // The matching text view may not be clickable itself, so the walk climbs to the
                // first clickable ancestor, such as its row; first throws if there is none.
                generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
            }
        }
        println("== error tracker: " + (if (ErrorManager.initialized) "configured" else "not configured") + ", ${server.errorLogs.size} report(s) sent to the stand-in")
        server.errorLogs.forEach { println("   $it") }
    }

    /** Runs the main looper for a few seconds or until the app starts an activity. */
    private fun waitForStart(): Intent? {
        // The wait has a 5-second deadline and polls every 50 ms.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as an activity is started; after the deadline the result is null.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        // The latest toast is printed only when it differs from the last one printed, so it is not
        // repeated on every screen.
        ShadowToast.getTextOfLatestToast()?.takeIf { it != toast }?.let { toast = it; println("   (toast) $it") }
    }

    private var toast: String? = null

    /**
     * Collects depth-first in child order, skipping hidden views and blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String, hint: Boolean = false): View? = when {
        !view.isShown -> null
        view is TextView && (if (hint) view.hint else view.text)?.toString() == text -> view
        // Children are searched from last to first, so the last matching view wins.
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), text, hint) }
        else -> null
    }
}
