/*
 * Kotlin extensions that turn clicks and text edits into RxJava Observables through
 * LiveDataFactory and EditTextChanges. They also add a 200 ms alpha fade that shows or hides a
 * view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * View helpers of the launch, main, home and auth screens: throttled clicks, text changes and the
 * fade that shows or hides a part of a screen.
 */
object ViewExtensions {

    /** Hands each click to action, at most one per 500 ms, for as long as the bag lives. */
    @JvmStatic
    fun setThrottleClick(view: View, owner: DisposeBag?, action: Consumer<in Unit>, defaultsMask: Int) =
        LiveDataFactory.bindThrottledClicks(view, owner, { action.accept(it) }, defaultsMask)
}

/** The view's clicks, at most one per duration milliseconds. */
fun View.throttledClickObservable(duration: Long): Observable<Unit> = LiveDataFactory.viewClicksThrottle(this, duration)

/**
 * The same stream as throttledClickObservable, under another name.
 */
fun View.clicks(duration: Long): Observable<Unit> = LiveDataFactory.viewClicksThrottle(this, duration)

/** The text of the field, its current text first. */
fun TextView.textChanges(): Observable<CharSequence> = EditTextChanges(this)

/**
 * The textChanges stream with each value turned into a String.
 */
fun TextView.editTextChanges(): Observable<String> = EditTextChanges(this).map { it.toString() }

/** Runs action on each click, at most one per 500 ms, for as long as the bag lives. */
fun View.setOnThrottledClickListener(owner: DisposeBag?, action: (View) -> Unit) = throttleClick(owner, action)

/** Fades the view in when visible, else out and then gone. */
fun View.motionTransition(visible: Boolean) {
    // Cancelling first stops a running hide, whose end action would otherwise set GONE after this
    // call; ViewPropertyAnimator runs no end action on cancel.
    animate().cancel()
    if (visible) {
        // Only a view that is not already visible starts from alpha 0; a visible one fades on from
        // its current alpha to 1.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(200L).start()
    } else {
        // The view keeps its layout space until the fade ends; only then does it become GONE.
        animate().alpha(0f).setDuration(200L).withEndAction { visibility = View.GONE }.start()
    }
}

/** Shows the text with the fade; an empty text hides the view. */
fun TextView.motionTransition(text: CharSequence) {
    this.text = text
    motionTransition(text.isNotEmpty())
}

/** Shows the message as the field's error; null or empty clears it. */
fun android.widget.EditText.setValidateError(message: String?) {
    error = message?.takeIf { it.isNotEmpty() }
}
