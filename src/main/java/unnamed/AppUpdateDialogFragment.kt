/*
 * Shows an app-update dialog that the user cannot cancel, driven by BetDialogViewModel. onCreate
 * pushes the argument flag and version object into two subjects, and onResume pushes into a third.
 * onViewCreated forwards those subjects and three click sources into the view model's inputs. The
 * view model's outputs then fill the views, close the dialog or finish the host activity.
 * inflateBinding builds the AppUpdateBinding that onViewCreated casts and uses.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.AppVersionCover
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppUpdateDialogFragment : BaseDialogFragment() {

    private val viewModel: BetDialogViewModel by viewModel()

    /**
     * This subject and versionEvent are fed in onCreate but subscribed only in onViewCreated, so
     * the argument values reach the view model only if the subject keeps its latest value for a
     * later subscriber.
     */
    private val booleanEvent = LiveDataFactory.createEmptySubject<Boolean>()
    private val versionEvent = LiveDataFactory.createEmptySubject<AppVersionCover>()

    // Emitted on every resume
    private val dismissEvent = LiveDataFactory.createEmptySubject<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments neither subject gets a value; with arguments but no "BOOLEAN" key,
        // getBoolean yields false.
        val bundle = arguments ?: return

        val model = bundle.getBoolean("BOOLEAN")
        booleanEvent.onNext(model)

        // API 33 and up use the typed lookup; older versions fetch the value untyped and cast with
        // as?, so an object of another class gives null just as a missing key does.
        val version =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                "OBJECT",
                AppVersionCover::class.java
            )
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(
                    "OBJECT"
                ) as? AppVersionCover
            }

        // A null version is not pushed, so versionEvent stays without a value.
        if (version != null) {
            versionEvent.onNext(version)
        }
    }

    override fun onResume() {
        super.onResume()

        dismissEvent.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog; only the
        // dismissDialogEvent, cancelDialogEvent or finishEvent outputs below end it.
        this.isCancelable = false

        bindViewModel(viewModel)
        // Throws if binding is null or is not an AppUpdateBinding such as the one inflateBinding
        // returns.
        val initialBinding = binding!! as AppUpdateBinding

        viewModel.lifecycleSubject.onNext(lifecycleProvider())
        viewModel.apply {
            // input
            disposable(booleanEvent) { input.booleanEvent(it) }
            disposable(versionEvent) { input.versionEvent(it) }

            disposable(initialBinding.downloadButton.throttledClickObservable(500L)) {
                input.positiveEvent(
                    Unit
                )
            }
            disposable(initialBinding.cancelButton.throttledClickObservable(500L)) {
                input.negativeEvent(
                    Unit
                )
            }
            // Subscribed here, before the first onResume, so the push made by that first resume
            // already reaches input.dismissEvent.
            disposable(dismissEvent) { input.dismissEvent(Unit) }
            disposable(initialBinding.downloadLayout.throttledClickObservable(500L)) {
                input.downloadLayoutEvent(Unit)
            }

            // output
            observe(bindBackground) { initialBinding.root.motionTransition(it) }
            observe(bindTitle) { initialBinding.titleTextView.motionTransition(it) }
            observe(bindMessage) { initialBinding.messageTextView.motionTransition(it) }
            observe(bindDownloadText) { initialBinding.downloadTextView.motionTransition(it) }
            observe(bindDownloadLayout) { initialBinding.downloadLayout.motionTransition(it) }
            observe(dismissDialogEvent) { dismiss() }
            // Unlike dismiss above, dismissAllowingStateLoss does not throw when the fragment
            // state has already been saved.
            observe(cancelDialogEvent) { dismissAllowingStateLoss() }
            // Does nothing when the fragment is detached and activity is null.
            observe(finishEvent) { activity?.finish() }
            // toastMessage carries a string resource id, which is resolved here before
            // showMessage.
            observe(toastMessage) { showMessage(getString(it)) }
            // The link to get the new version from opens in the browser.
            observe(extraLinkSubject, ResultDispatcher2(this@AppUpdateDialogFragment, 1))
        }

        // call this function once at start
        clickEvents.onNext(Unit)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        // The root is inflated without attaching to group and must be a LinearLayout, or the cast
        // in the return throws ClassCastException.
        val view = inflater.inflate(R.layout.dialog_fragment_app_update, group, false)
        // Each required child is looked up in the inflated tree; a missing one throws
        // NullPointerException whose message names the resource of that id.
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        val downloadButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.downloadButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.downloadButton))
        val downloadLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.downloadLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.downloadLayout))
        val downloadLottieView =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.downloadLottieView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.downloadLottieView))
        val downloadTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.downloadTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.downloadTextView))
        val guideline1 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline1))
        val guideline2 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline2))
        val messageTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.messageTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageTextView))
        val titleTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.titleTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView))
        val updateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.updateLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.updateLayout))

        return AppUpdateBinding(
            view as LinearLayout,
            cancelButton,
            downloadButton,
            downloadLayout,
            downloadLottieView,
            downloadTextView,
            messageTextView,
            titleTextView,
            updateLayout
        )
    }
}
