/*
 * Helpers exposed to Java as statics: Boolean to visibility, enabled and selected looks, dialog
 * window sizes as a share of the screen, and showing dialogs. Every show goes through
 * showFragment, which skips the dialog once the fragment manager has saved its state or while the
 * fragment is already added. Many methods are aliases under other names, and top-level extensions
 * wrap the same helpers for Kotlin.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evneren.star4d.common.model.CommonDialogModel
import io.reactivex.rxjava3.core.Observable

/**
 * View and dialog helpers shared by the screens.
 */
object ViewUtils2 {

    /** VISIBLE when visible, else GONE. */
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /**
     * Alias of toVisibility.
     */
    @JvmStatic
    fun visibleOrGone(visible: Boolean): Int = toVisibility(visible)

    /** Shows the view, or hides it: INVISIBLE when keepSpace is set, else GONE. */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean, keepSpace: Boolean = false) {
        // keepSpace only matters when hiding: visible false with keepSpace true gives INVISIBLE,
        // which keeps the view's space.
        view.visibility = if (visible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
    }

    /** Enables the view; a disabled one is drawn half transparent. */
    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Enabling always sets alpha back to 1, overwriting any other alpha the view had.
        view.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Alias of setEnabled, alpha change included.
     */
    @JvmStatic
    fun setActive(view: View, active: Boolean) = setEnabled(view, active)

    /** Enables the view; with keepAlpha its look does not change. */
    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean, keepAlpha: Boolean) {
        // keepAlpha leaves alpha untouched, so a view faded elsewhere keeps that look.
        if (keepAlpha) view.isEnabled = enabled else setEnabled(view, enabled)
    }

    /** Marks the view selected; with clickable set it also stays clickable while selected. */
    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean, clickable: Boolean) {
        view.isSelected = selected
        // A selected view stops taking clicks unless clickable is true; an unselected one is
        // always made clickable.
        view.isClickable = clickable || !selected
    }

    /** Makes the dialog's window widthPercent of the screen wide. */
    @JvmStatic
    fun setOrientation(fragment: DialogFragment, widthPercent: Int) {
        // Width comes from Resources.getSystem(), not from the dialog's context, and uses integer
        // math: 1080 px at 90 gives 972 px, and the height wraps content. Nothing happens before
        // the dialog exists.
        fragment.dialog?.window?.setLayout(
            Resources.getSystem().displayMetrics.widthPixels * widthPercent / 100,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /** Sizes the dialog's window to the given percents of the screen. */
    @JvmStatic
    fun setDialogSize(fragment: DialogFragment, widthPercent: Int, heightPercent: Int) {
        val metrics = Resources.getSystem().displayMetrics
        // Both sides truncate; for example, 1001 px at 33 percent gives 330.
        fragment.dialog?.window?.setLayout(
            metrics.widthPixels * widthPercent / 100,
            metrics.heightPixels * heightPercent / 100
        )
    }

    /** Shows the common dialog for the model; the listener hears the button pressed. */
    @JvmStatic
    fun showDialog(fragmentManager: FragmentManager, model: CommonDialogModel, listener: ImageLoadListener?) {
        val fragment = CommonDialogFragment()
        // The model goes into the fragment's arguments, which the fragment manager keeps when it
        // recreates the fragment.
        fragment.arguments = android.os.Bundle().apply { putParcelable("OBJECT", model) }
        fragment.listener = listener
        // When state is saved, the dialog is dropped without any sign to the caller.
        showFragment(fragment, fragmentManager)
    }

    /**
     * Alias of showDialog.
     */
    @JvmStatic
    fun showCommonDialog(fragmentManager: FragmentManager, model: CommonDialogModel, listener: ImageLoadListener?) =
        showDialog(fragmentManager, model, listener)

    /** Shows the dialog unless the manager has saved its state already. */
    @JvmStatic
    fun showFragment(fragment: DialogFragment, fragmentManager: FragmentManager) {
        // show commits a transaction, and committing after the state is saved throws
        // IllegalStateException, so the dialog is skipped instead. The isAdded check stops one
        // instance from being shown twice.
        if (!fragmentManager.isStateSaved && !fragment.isAdded) {
            // The simple class name is the tag, so every dialog of one class shares it.
            fragment.show(fragmentManager, fragment.javaClass.simpleName)
        }
    }

    /**
     * This method and the three after it only call showFragment under other names.
     */
    @JvmStatic
    fun showDialogFragment(fragment: DialogFragment, fragmentManager: FragmentManager) = showFragment(fragment, fragmentManager)

    @JvmStatic
    fun showDialogSafely(fragment: DialogFragment, fragmentManager: FragmentManager) = showFragment(fragment, fragmentManager)

    @JvmStatic
    fun showBottomSheet(fragment: DialogFragment, fragmentManager: FragmentManager) = showFragment(fragment, fragmentManager)

    @JvmStatic
    fun addFragment(fragment: DialogFragment, fragmentManager: FragmentManager) = showFragment(fragment, fragmentManager)

    /** Shows the message in the common dialog over the activity that context is; the listener hears its button. */
    @JvmStatic
    fun showMessageDialog(context: android.content.Context, message: String, listener: ImageLoadListener?, isCancelable: Boolean) =
        showDialog((context as androidx.fragment.app.FragmentActivity).supportFragmentManager, CommonDialogModel(subTitle = message, positiveButtonLabel = context.getString(com.evneren.star4d.R.string.ok), isCancelable = isCancelable), listener)
    /**
     * A null visible counts as false, so the view is hidden.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?, keepSpace: Boolean) = setVisible(view, visible == true, keepSpace)
}

/** VISIBLE when true, else GONE. */
fun Boolean.toVisibility(): Int = ViewUtils2.toVisibility(this)

/** The view's clicks, at most one per duration milliseconds. */
fun View.throttleClick(duration: Long): Observable<Unit> = LiveDataFactory.viewClicksThrottle(this, duration)

/**
 * The same stream as the throttleClick overload that takes a duration.
 */
fun View.throttleClicks(duration: Long): Observable<Unit> = LiveDataFactory.viewClicksThrottle(this, duration)

/** Runs action on each click, at most one per 500 ms, for as long as the bag lives. */
fun View.throttleClick(owner: DisposeBag?, action: (View) -> Unit) =
    LiveDataFactory.subscribeThrottledClicks(this, owner, { view: View -> action(view) }, 0)

/** VISIBLE when visible, else GONE. */
fun View.setVisible(visible: Boolean) = ViewUtils2.setVisible(this, visible)

/** Hides the view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}

/** The length in pixels of this many dp on the device's screen. */
val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Shows this dialog unless the manager has saved its state already. */
fun DialogFragment.showDialog(fragmentManager: FragmentManager) = ViewUtils2.showFragment(this, fragmentManager)

/** Shows this dialog unless the manager has saved its state already. */

/** VISIBLE when visible, else INVISIBLE (keepSpace) or GONE. */
fun View.visible(visible: Boolean, keepSpace: Boolean) = ViewUtils2.setVisible(this, visible, keepSpace)
