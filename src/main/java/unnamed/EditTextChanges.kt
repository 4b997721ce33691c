/*
 * Turns a TextView's edits into an Rx Observable: each subscription creates its own Watcher, which
 * is both the TextWatcher registered on the view and the Disposable handed to the observer, so
 * disposing the subscription unregisters its watcher.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The text of a field as a stream: its current text first, then the text after every change.
 */
class EditTextChanges(private val view: TextView) : Observable<CharSequence>() {

    override fun subscribeActual(observer: Observer<in CharSequence>) {
        val watcher = Watcher(view, observer)
        // onSubscribe comes before the listener and the first value, so the observer can dispose
        // before anything arrives.
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
        observer.onNext(view.text)
    }

    private class Watcher(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The isDisposed check drops changes that arrive after disposal but before onDispose
            // has removed the listener.
            if (!isDisposed) observer.onNext(s)
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where the view's listener is
            // removed.
            view.removeTextChangedListener(this)
        }
    }
}
