/*
 * For kind 6, turns an emitted ReferralUser into a prompt bottom sheet shown over the target
 * fragment. The user's id is passed in the sheet's arguments.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * A user to rename, for the screen that [target] is; [kind] names it.
 * 6: a referred user's details open the rename dialog with that user's id ("STRING").
 */
class ClickListenerHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            6 -> {
                val fragment = target as Fragment
                val prompt = PromptBottomSheetFragment()
                // The key "STRING" must match the key the prompt reads. A null userId is stored as
                // a null string.
                prompt.arguments = Bundle().apply { putString("STRING", (value as ReferralUser).userId) }
                // Passes the fragment's child manager rather than the activity's.
                ViewUtils2.showBottomSheet(prompt, fragment.childFragmentManager)
            }
        }
    }
}
