/*
 * Holds the change-password form as subjects: three text fields, an update-click event, three
 * check outputs and a finish event. The constructor sends every update click to DialogHandler kind
 * 13, with this view model as its target. passwordChanged is the success path: it ends loading,
 * shows the server's message and then asks the screen to close. Several getters return the same
 * subjects under other names, so writing through any of those names reaches the one shared
 * subject.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.evneren.star4d.server.response.RootResponse
import com.evneren.star4d.util.ValidateModel

/**
 * Change-password screen: checks the three fields, then sends the change with a signature over the
 * current password followed by the new one. The field checks come out as loadingEvent (current
 * password), errorEvent (new password) and messageEvent (confirmation), the names the screen reads.
 */
class ChangePasswordViewModel(
    application: Application,
    val repository: ApiRepository,
    val signatureHelper: SignatureHelper
) : BaseViewModel(application) {

    /**
     * The fixed tag this view model reports to BaseViewModel.
     */
    override fun getRequestTag(): String = "change_password"

    val activityHandler = ValueSubject<Context>()
    val currentPasswordText = TextField()
    val newPasswordText = TextField()
    val confirmNewPasswordText = TextField()
    val updateButtonClicked = EventSubject<Unit>()

    val loadingEvent = ValueSubject<ValidateModel>()
    val errorEvent = ValueSubject<ValidateModel>()
    val messageEvent = ValueSubject<ValidateModel>()
    val finishEvent = EventSubject<Unit>()

    init {
        // The wiring is made in init, so it is in place before the screen can emit a click.
        subscribe(updateButtonClicked, DialogHandler(this, 13))
    }

    /** The change is made: the server's message shows and the screen closes. */
    fun passwordChanged(response: RootResponse) {
        loadingState.emit(LoadingState.SUCCESS)
        // A response with no message shows nothing, but the screen still closes below.
        response.message?.let { infoMessage.emit(it) }
        // Emitted last, so the success state and the message go out before the screen is told to
        // close.
        finishEvent.emit(Unit)
    }

    /**
     * Each getter returns the same instance as its field, not a copy, so currentPassword and
     * currentPasswordText are interchangeable.
     */
    val currentPassword get() = currentPasswordText
    val newPassword get() = newPasswordText
    val confirmPassword get() = confirmNewPasswordText
    /**
     * loadingEvent, currentPasswordError and passwordValidation are one subject. Likewise
     * errorEvent, newPasswordError and validateEvent are one, and messageEvent,
     * confirmPasswordError and confirmPasswordValidation are one.
     */
    val currentPasswordError get() = loadingEvent
    val newPasswordError get() = errorEvent
    val confirmPasswordError get() = messageEvent
    /** At once, not on the next main-thread turn: DialogHandler 13 reads the checks right after. */
    fun <T : Any> observe(source: io.reactivex.rxjava3.core.Observable<T>, consumer: io.reactivex.rxjava3.functions.Consumer<in T>) {
        // Subscribes with no scheduler, so values reach the consumer on the thread that emits
        // them.
        val disposable = source.subscribe(consumer)
        // The null-safe chain adds the subscription only when a current container exists.
        compositeDisposable.current()?.getDisposables()?.add(disposable)
    }
    /**
     * Passes every argument unchanged to BaseViewModel.execute.
     */
    fun <T> launchRequest(call: io.reactivex.rxjava3.core.Observable<T>, onResult: (T) -> Any?, onError: (com.evneren.star4d.server.response.ErrorInfo) -> Any?, isShowMessage: Boolean, tag: String) =
        execute(call, onResult, onError, isShowMessage, tag)
    val confirmPasswordValidation get() = messageEvent

    /** A field's text, kept as a String: the form's checks (DialogHandler 13) read it as one. */
    class TextField : ValueSubject<CharSequence>("") {
        /**
         * Each CharSequence, such as the view's Editable, is copied with toString, so subscribers
         * get a fixed String rather than the live buffer.
         */
        override fun onNext(t: CharSequence) = emit(t.toString())
    }
    val password get() = newPasswordText
    val passwordValidation get() = loadingEvent
    val validateEvent get() = errorEvent
    val passwordValue get() = newPasswordText
}
