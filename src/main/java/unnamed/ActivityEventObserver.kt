/*
 * Carries out profile screen actions on a ProfileActivity. kind picks the action, and value is its
 * payload, cast to the type that action needs: a String, a User or a GetPackageInfoCover. Kinds
 * with no branch do nothing.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity
import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import com.evneren.star4d.module.wallet.ui.activity.BankActivity
import com.evneren.star4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.evneren.star4d.server.response.User
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen events the screen acts on; kind picks the step.
 */
class ActivityEventObserver(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // The cast runs before kind is checked, so target must be a ProfileActivity even for a
        // kind with no action.
        val activity = target as ProfileActivity
        // Kind 0 reacts only to ADD_BANK and REMOVE_BANK, and any other string opens nothing;
        // REMOVE_BANK also sets the withdraw screen's OPEN_TYPE to the name of OpenType.PROFILE.
        when (kind) {
            // A screen to open.
            0 -> when (value as String) {
                "ADD_BANK" -> activity.startActivity(Intent(activity.getActivityContext(), BankActivity::class.java))
                "REMOVE_BANK" -> activity.startActivity(
                    Intent(activity.getActivityContext(), WithdrawActivity::class.java).putExtra("OPEN_TYPE", OpenType.PROFILE.name)
                )
            }
            // Done: the server's word.
            1 -> activity.showToast(value as String)
            // Edit profile fills its fields from the loaded user (ResultDispatcher2 23).
            2 -> activity.startActivity(Intent(activity.getActivityContext(), EditProfileActivity::class.java).putExtra("OBJECT", value as User))
            // The ranks: the rank dialog opens at the player's package, as ConsumerDispatcher 25 opens it.
            3 -> ViewUtils2.addFragment(PackageRankDialogFragment().apply {
                arguments = Bundle().apply {
                    // Null when no user is loaded yet, in which case the dialog gets a null
                    // string.
                    putString("STRING", activity.viewModel.user.value?.packageName)
                    // value must be a GetPackageInfoCover here; another type throws
                    // ClassCastException.
                    putParcelable("OBJECT", value as GetPackageInfoCover)
                }
            }, activity.supportFragmentManager)
        }
    }
}
