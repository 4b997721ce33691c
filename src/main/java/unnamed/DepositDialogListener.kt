/*
 * Handles the daily check-in dialog's buttons: the positive one starts DepositActivity from the
 * fragment's context, then closes the fragment; the negative one does nothing.
 */
package unnamed

import android.content.Intent
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity

/** The daily check-in's "deposit first" dialog: its positive button opens the deposit screen. */
internal class DepositDialogListener(val fragment: DailyCheckInFragment) : ImageLoadListener {
    override fun onPositiveClick() {
        fragment.startActivity(Intent(fragment.requireContext(), DepositActivity::class.java))
        // The dismiss comes after the start, and allowing state loss keeps it from throwing if the
        // fragment's state was already saved.
        fragment.dismissAllowingStateLoss()
    }

    override fun onNegativeClick() = Unit
}
