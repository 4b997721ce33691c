/*
 * Shows a daily check-in dialog built from a DailyCheckInCover passed in the fragment arguments.
 * onCreate pushes the cover into coverData, and onViewCreated forwards it to
 * DailyCheckInViewModel.onGetCover. Throttled button clicks and adapter errors also go to the view
 * model. The view model's outputs fill the title, reward texts and attendance grid, and they
 * control whether the dialog can be cancelled and where the user is sent next. The adapter must be
 * attached in inflateBinding before onViewCreated reads it back.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import com.evneren.star4d.server.response.DailyCheckInCover
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LiveDataFactory.createEmptySubject

internal class DailyCheckInFragment : BaseDialogFragment() {
    // Keeps the cover sent in onCreate until onViewCreated subscribes to it.
    val coverData = createEmptySubject<DailyCheckInCover>()

    /**
     * Both inflateBinding and onViewCreated read value with !! or as the adapter itself, so this
     * subject must keep a non-null adapter for the fragment's whole life.
     */
    val attendanceAdapter = ValueSubject(AttendanceAdapter())

    val viewModel: DailyCheckInViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        ViewUtils2.setDialogSize(this, 100, 95)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // API 33 and later use the typed getParcelable; older versions read the value untyped
            // and safe-cast it, so a value of another type becomes null.
            val data =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable("OBJECT", DailyCheckInCover::class.java)
                else bundle.getParcelable<Parcelable>("OBJECT") as? DailyCheckInCover
            // If the arguments hold no cover, coverData never emits, onGetCover is never called
            // and the title stays unset.
            data?.let { coverData.onNext(it) }
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        DialogFragmentDailyCheckInBinding.inflate(layoutInflater, container, false).apply {
            attendanceRecyclerView.apply {
                layoutManager = GridLayoutManager(context, 7)
                adapter = attendanceAdapter.value
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog starts non-cancellable and becomes cancellable only when successEvent fires.
        isCancelable = false
        setupViewModel(viewModel)
        // The cast matches the binding type that inflateBinding returns.
        val binding = this.binding!! as DialogFragmentDailyCheckInBinding
        binding.closeImageView.setOnThrottledClickListener(lifecycleEvents()) { dismiss() }
        viewModel.lifecycleSource.onNext(lifecycleEvents())
        viewModel.apply {
            observe(coverData) { onGetCover(it) }
            observe(attendanceAdapter.value!!.attendError) { onAttendError(it) }
            observe(binding.checkInButton.throttleClicks(500L)) { hasShownValue() }
            observe(binding.tncButton.throttleClicks(500L)) { onTnCClick() }
            observe(binding.closeImageView.throttleClicks(500L)) { hidePopup() }
        }

        with(this.binding!! as DialogFragmentDailyCheckInBinding) {
            viewModel.run {
                observeUi(cover) { titleTextView.text = it }
                observeUi(attendanceGifts) { attendanceAdapter.value?.replaceItems(it) }
                observeUi(successEvent) { isCancelable = true }
                // Hiding the button after a failure stops the user from pressing check-in again.
                observeUi(failureEvent) { checkInButton.isVisible = false }
                observeUi(rewardOneMessage) { rewardMessageOneTextView.text = it }
                observeUi(rewardTwoMessage) { rewardMessageTwoTextView.text = it }
                observeUi(tncSubject) {
                    // context is null once the fragment is detached, and in that case the terms
                    // screen is not shown.
                    context?.let { context ->
                        TermAndConditionFragment.Screen(
                            context.getString(R.string.daily_check_in),
                            context.getString(R.string.attendance_checking_tnc)
                        ).show(parentFragmentManager, TermAndConditionFragment.TAG)
                    }
                }
                observeUi(goItemDetailSubject) {
                    context?.startActivity(
                        IntentFactory.createNewMenu(
                            context = context,
                            tabID = 9,
                            title = getString(R.string.promotion)
                        )
                    )
                }
                // When hasShown emits, the host activity's back handling runs.
                observeUi(hasShown) { activity?.onBackPressed() }
                // A gift that waits for a deposit offers the deposit screen.
                observeUi(viewModel.showMessage, ConsumerDispatcher(this@DailyCheckInFragment, 12))
            }
        }
    }
}
