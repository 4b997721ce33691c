/*
 * Hosts several unrelated callbacks in one class, each of which casts the untyped host to the
 * single type it needs and does its work on that object. onComplete passes a dialog's outcome back
 * to the fragment's activity and finishes it. onApplyWindowInsets places the action mode view
 * below the status bar, keeps a status guard view in the container sized to match, can zero the
 * top inset, and passes the result to the view. collect runs the host as a suspending block
 * against a FlowScope, and onPositiveClick pushes onto an activity's subject. A callback whose
 * cast does not fit the actual host throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.CredentialOption
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.NativeProtocol
import com.facebook.internal.WebDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class HostedInsetsHandler(val host: Any) :
    WebDialog.OnCompleteListener,
    ImageLoadListener,
    OnApplyWindowInsetsListener,
    Flow<Any?> {

    // The cast picks the primary constructor instead of this one.
    constructor(credentialOptions: List<*>) : this(credentialOptions as Any) {
        // An empty list fails here with IllegalArgumentException carrying the message below. By
        // then the primary constructor has already stored the list as host.
        require(!credentialOptions.isEmpty()) {
            "credentialOptions should not be empty"
        }
        if (credentialOptions.size > 1) {
            if (!credentialOptions.isEmpty()) {
                for (option in credentialOptions as List<CredentialOption>) {
                }
            }
            for (option in host as List<CredentialOption>) {
            }
        }
    }

    /**
     * Reports the dialog outcome to the fragment's activity. A null error gives RESULT_OK and any
     * error gives RESULT_CANCELED, and NativeProtocol packs values and error into a result intent
     * built from the activity's launching intent. When the fragment has no activity, nothing is
     * set or finished.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val activity = (host as FacebookDialogFragment).activity
        if (activity != null) {
            val intent = activity.intent
            activity.setResult(
                if (error == null) {
                    Activity.RESULT_OK
                } else {
                    Activity.RESULT_CANCELED
                },
                NativeProtocol.createProtocolResultIntent(intent, values, error),
            )
            // setResult has to come before finish, or the result is not delivered to the caller.
            activity.finish()
        }
    }

    /**
     * Gets its result in two stages. It first adjusts the delegate's views and decides whether to
     * zero the top inset. It then rebuilds the insets only if that top changed and hands them to
     * the view's own handler.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result = insets
        // top keeps the incoming inset, while top1 may be set to zero further down. Only a
        // difference between the two causes new insets to be built.
        val top = insets.systemWindowInsetTop
        val delegate = host as StatusGuardHost
        val context: Context = delegate.t
        var top1 = insets.systemWindowInsetTop

        // This stays false unless the action mode view is shown and a guard exists, and false
        // makes the guard GONE below.
        var showStatusGuard = false

        val actionModeView = delegate.E
        if (actionModeView != null &&
            actionModeView.layoutParams is ViewGroup.MarginLayoutParams
        ) {
            val mlp = delegate.E.layoutParams as ViewGroup.MarginLayoutParams
            var mlpChanged: Boolean

            if (delegate.E.isShown) {
                // Both rects are allocated once and then reused on every later pass.
                if (delegate.m0 == null) {
                    delegate.m0 = Rect()
                    delegate.n0 = Rect()
                }

                val contentInsets = delegate.m0
                val newInsets = delegate.n0

                // contentInsets starts as the raw system window insets. computeFitSystemWindows
                // may adjust it in place and fills newInsets, and the adjusted contentInsets then
                // supply the margins.
                contentInsets.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)

                val containerView: ViewGroup = delegate.K
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewFitUtils.Api29Impl.computeFitSystemWindows(containerView, contentInsets, newInsets)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!ViewFitUtils.initialized) {
                        // The flag is set before the lookup, so a failed lookup is not retried. In
                        // that case the method field is never assigned, and the null check skips
                        // the call.
                        ViewFitUtils.initialized = true
                        try {
                            val method = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            ViewFitUtils.computeFitSystemWindowsMethod = method
                            // Makes the declared View method callable through invoke from this
                            // class.
                            if (!method.isAccessible) {
                                ViewFitUtils.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = ViewFitUtils.computeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(containerView, contentInsets, newInsets)
                        } catch (e: Exception) {
                            // Failures are only logged, and contentInsets then keeps the raw
                            // system insets.
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                // For example, insets of 0, 63, 0, 0 give a top margin of 63 with left and right
                // margins of 0.
                val topMargin = contentInsets.top
                val newMargin = contentInsets.left
                val rightMargin = contentInsets.right

                val rootView =
                    ViewCompat.getRootWindowInsets(delegate.K)

                // The guard's side margins come from the root window insets and fall back to 0
                // when the root insets are unavailable.
                val newLeftMargin: Int = rootView?.systemWindowInsetLeft ?: 0
                val newRightMargin: Int = rootView?.systemWindowInsetRight ?: 0

                val marginsChanged: Boolean
                // Margins are written only when they differ, and marginsChanged decides whether
                // the layout params are reassigned, which triggers a new layout.
                if (mlp.topMargin == topMargin && mlp.leftMargin == newMargin && mlp.rightMargin == rightMargin) {
                    marginsChanged = false
                } else {
                    mlp.topMargin = topMargin
                    mlp.leftMargin = newMargin
                    mlp.rightMargin = rightMargin
                    marginsChanged = true
                }

                // The guard is created only once, when the top margin is positive. It starts GONE,
                // takes its height from the already updated top margin, and is appended at the end
                // of the container (index -1).
                if (topMargin > 0 && delegate.M == null) {
                    val statusGuard = View(context)
                    delegate.M = statusGuard

                    statusGuard.visibility = View.GONE
                    val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mlp.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )

                    lp.leftMargin = newLeftMargin
                    lp.rightMargin = newRightMargin
                    delegate.K.addView(delegate.M, -1, lp)
                } else {
                    val statusGuard = delegate.M
                    if (statusGuard != null) {
                        // We already have the guard. Let's just make sure the top margin is correct.
                        val lp = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        // The existing guard is resized only when its height or side margins
                        // differ from the current values, so an unchanged pass causes no relayout.
                        if (lp.height != mlp.topMargin || lp.leftMargin != newLeftMargin || lp.rightMargin != newRightMargin) {
                            lp.height = mlp.topMargin
                            lp.leftMargin = newLeftMargin
                            lp.rightMargin = newRightMargin
                            delegate.M.layoutParams = lp
                        }
                    }
                }

                val statusGuard = delegate.M
                showStatusGuard = statusGuard != null
                // The colour is picked only while the guard is not yet visible. The light variant
                // is used when the window has the light-status-bar flag.
                if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                    val guard = delegate.M
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        } else {
                            context.getColor(R.color.abc_decor_view_status_guard)
                        }
                    )
                }

                // Should the content be inset?
                if (!delegate.R && showStatusGuard) {
                    // For example, an incoming top of 63 leaves top1 at 0, so the view below
                    // receives no top inset.
                    top1 = 0
                }
                mlpChanged = marginsChanged
            } else {
                // reset top margin
                if (mlp.topMargin != 0) {
                    // With the action mode view hidden, its top margin is cleared, and
                    // showStatusGuard stays false so the guard is hidden.
                    mlp.topMargin = 0
                    mlpChanged = true
                } else {
                    mlpChanged = false
                }
            }

            if (mlpChanged) {
                delegate.E.layoutParams = mlp
            }
        }

        val statusGuard = delegate.M
        if (statusGuard != null) {
            // Runs in every case, so the guard is also hidden when there is no action mode view at
            // all.
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }

        // Left, right and bottom are copied unchanged, and only the top is replaced.
        if (top != top1) {
            val left = insets.systemWindowInsetLeft
            val right = insets.systemWindowInsetRight
            val bottom = insets.systemWindowInsetBottom

            val sdkInt = Build.VERSION.SDK_INT
            val builder: WindowInsetsCompat.Builder
            // The builder implementation is picked by API level, newest first (the public Builder
            // makes the same choice itself).
            if (sdkInt >= 34) {
                builder = WindowInsetsCompat.Builder(insets)
            } else if (sdkInt >= 30) {
                builder = WindowInsetsCompat.Builder(insets)
            } else if (sdkInt >= 29) {
                builder = WindowInsetsCompat.Builder(insets)
            } else {
                builder = WindowInsetsCompat.Builder(insets)
            }
            builder.setSystemWindowInsets(Insets.of(left, top1, right, bottom))
            result = builder.build()
        }
        val platformInsets = result.toWindowInsets()
        if (platformInsets != null) {
            // Calling the view's own onApplyWindowInsets, instead of dispatching, runs its default
            // handling without re-entering this listener.
            val dispatched = view.onApplyWindowInsets(platformInsets)
            // The returned insets are rewrapped only when the view returned a different object.
            // When toWindowInsets gives null, result is returned as is.
            if (dispatched != platformInsets) {
                result = WindowInsetsCompat.toWindowInsetsCompat(dispatched, view)
            }
        }
        return result
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The scope wraps the collector together with the caller's coroutine context.
        val flowScope = FlowScope(collector, coroutineContext)
        try {
            (host as suspend (FlowScope) -> Unit).invoke(flowScope)
        } finally {
            // release runs on a normal return, on an exception and on cancellation alike.
            flowScope.release()
        }
    }

    /**
     * Each positive click emits one Unit on the host activity's saveSubject.
     */
    override fun onPositiveClick() {
        (host as BetOneActivity).saveSubject.onNext(Unit)
    }

    /**
     * A negative click has no effect.
     */
    override fun onNegativeClick() {
    }
}
