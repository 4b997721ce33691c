/*
 * View model behind the app update dialog. The dialog feeds its events through input, and the
 * version and force flag each re-render the prompt. Positive starts the download and shows the
 * fallback text. Negative finishes the app or hands off to ActionDispatcher3 1, depending on the
 * force flag. All dialog state lives in subjects that the dialog binds.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.response.AppVersionCover
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The app update dialog: shows the new version, downloads its APK (ConsumerDispatcher 3), and on
 * "not now" lets the launch go on (an optional update) or closes the app (a forced one).
 */
class BetDialogViewModel(application: Application) : BaseViewModel(application) {

    /** What the dialog tells the view model. */
    interface Input {
        fun booleanEvent(isForce: Boolean)
        fun versionEvent(version: AppVersionCover)
        fun positiveEvent(unit: Unit)
        fun negativeEvent(unit: Unit)
        fun dismissEvent(unit: Unit)
        fun downloadLayoutEvent(unit: Unit)
    }

    private val results: ResultDispatcher by inject()

    /**
     * Starts false, so until booleanEvent arrives the update counts as optional.
     */
    val isForceUpdate = ValueSubject(false)
    val appVersion = ValueSubject<AppVersionCover>()

    /** The link to get the new version from, which the dialog opens: the APK, or the page to get it from when the download does not start. */
    val extraLinkSubject = EventSubject<String>()

    val bindBackground = ValueSubject<Boolean>()
    val bindTitle = ValueSubject<String>()
    val bindMessage = ValueSubject<String>()
    val bindDownloadText = ValueSubject<String>()
    val bindDownloadLayout = ValueSubject<Boolean>()

    val dismissDialogEvent = EventSubject<Unit>()
    val cancelDialogEvent = EventSubject<Unit>()
    val finishEvent = EventSubject<Unit>()

    // The expandable state of a dialog sheet.
    val expandedState = ValueSubject(true)
    val expandedUpdate = ValueSubject<Boolean>()
    val offsetValue = ValueSubject(0f)

    /**
     * Set by positiveEvent; dismissEvent acts only once it is true.
     */
    private var downloadStarted = false

    val input = object : Input {
        override fun booleanEvent(isForce: Boolean) {
            isForceUpdate.emit(isForce)
            // Each input re-renders the whole prompt, so version and force flag may arrive in
            // either order. Example: version first, then force true, ends with the update_required
            // title.
            showPrompt()
        }

        override fun versionEvent(version: AppVersionCover) {
            ActionDispatcher(this@BetDialogViewModel, 3).accept(version)
            // showPrompt reads appVersion.current(), so the message shows an empty version until
            // appVersion holds a value.
            showPrompt()
        }

        override fun positiveEvent(unit: Unit) {
            // Set before the download starts, so a later dismiss counts as skipping an optional
            // update.
            downloadStarted = true
            bindDownloadLayout.emit(true)
            bindDownloadText.emit(getApplication<Application>().getString(R.string.tap_here_if_the_download_does_not_start))
            ConsumerDispatcher(this@BetDialogViewModel, 3).accept(Unit)
        }

        override fun negativeEvent(unit: Unit) {
            // current() may be null, and only a stored true counts as forced.
            if (isForceUpdate.current() == true) {
                finishEvent.emit(Unit)
            } else {
                ActionDispatcher3(this@BetDialogViewModel, 1).accept(Unit)
            }
        }

        /** Back from the download page, an optional update lets the launch go on. */
        override fun dismissEvent(unit: Unit) {
            // A dismiss before any download, or on a forced update, does nothing here.
            if (downloadStarted && isForceUpdate.current() != true) {
                dismissDialogEvent.emit(Unit)
                // Posted under the key SKIP_UPDATE with no payload.
                results.post("SKIP_UPDATE", null)
            }
        }

        override fun downloadLayoutEvent(unit: Unit) = CallbackDispatcher2(this@BetDialogViewModel, 1).accept(unit)
    }

    override fun getRequestTag(): String = "app_update"

    /** Subscribes for as long as the dialog's bag lives. */
    fun <T : Any> disposable(source: Observable<T>, action: (T) -> Unit) = subscribe(source, Consumer { action(it) })

    /**
     * Every call also hides the download layout, so an input that arrives after positiveEvent
     * hides it again.
     */
    private fun showPrompt() {
        val context = getApplication<Application>()
        val force = isForceUpdate.current() == true
        bindBackground.emit(true)
        // Example: force true picks update_required and false picks new_version_available. The
        // message fills in latestVer, or an empty string when there is no version.
        bindTitle.emit(context.getString(if (force) R.string.update_required else R.string.new_version_available))
        bindMessage.emit(context.getString(R.string.new_version_value_message, appVersion.current()?.latestVer ?: ""))
        bindDownloadLayout.emit(false)
    }

    // The in-app download of the new version's APK.
    val isDownloading = ValueSubject(false)
    val downloadMessage = ValueSubject<Int>()
    val repository: ApiRepository by inject()
    val disposable get() = compositeDisposable

    val targetVersion = ValueSubject<String>()

    /** The app's event bus, and the skipped optional update, under the names the merged handlers use. */
    val eventManager: ResultDispatcher get() = results
    val skipUpdateEvent get() = cancelDialogEvent

    // The end of the in-app download: its message, the download folder and the downloaded file.
    val toastMessage = EventSubject<Int>()
    /**
     * Built on first access, from the application.
     */
    val storage by lazy { StorageDirectory(getApplication()) }
    val downloadFinished = ValueSubject(false)
    val apkFile = EventSubject<java.io.File>()
}
