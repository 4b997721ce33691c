/*
 * Only kind 2 acts; any other kind ignores the value.
 */
package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.base.DialogMessageModel
import com.evneren.star4d.common.model.CommonDialogModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Screen handlers chosen by kind: 2 shows a view model's dialog message on its screen.
 */
class ObserverListener(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                // The target must be a BaseActivity and the value a DialogMessageModel, or the
                // casts throw.
                val activity = target as BaseActivity
                val model = value as DialogMessageModel
                // param is the message string's one format argument.
                val message = activity.getString(model.id, model.param)
                // Builds the dialog from the formatted message and the OK text, and leaves the
                // model's other strings empty.
                ViewUtils2.showCommonDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel("", message, activity.getString(R.string.ok), "", null, true),
                    null
                )
            }
        }
    }
}
