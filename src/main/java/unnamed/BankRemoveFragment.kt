/*
 * Drives the profile screen through ProfileViewModel. onViewCreated first sets up the bank list,
 * then forwards click streams and the fragment's subjects to the view model's inputs, and maps its
 * outputs to screen changes, dialogs and text. createBinding inflates fragment_profile into the
 * ProfileBinding that onViewCreated casts. Removing a bank is a round trip: countEvent opens a
 * confirm dialog, its positive button emits the index on bankSelectEvent, and that index is fed
 * back as confirmBankDeleteEvent. stringEvent, intEvent, bankSelectEvent and the two getters at
 * the end are public, so other code can reach the same subject instances.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCircleLayout
import com.evneren.star4d.common.view.CustomTextView
import com.evneren.star4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Intent
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity
import com.evneren.star4d.module.wallet.ui.activity.BankActivity
import com.evneren.star4d.server.response.GetProfileCover
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import unnamed.throttleClicks as throttledClickObservable

/**
 * Shows the user's profile details and bank accounts.
 */
class BankRemoveFragment : BaseFragment() {

    val profileViewModel: ProfileViewModel by viewModel()

    val stringEvent = LiveDataFactory.createEmptySubject<String>()
    val intEvent = LiveDataFactory.createEmptySubject<Int>()

    // Holds the adapter of the bank list
    private val navigationEvent = LiveDataFactory.createEmptySubject<ScreenEvent>()

    /**
     * Only openBankDelete emits into it here, and only from the dialog's positive button.
     */
    val bankSelectEvent = EventSubject<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region binding initial view
        navigationEvent.onNext(ScreenEvent(ScreenType.PROFILE, ScreenEventHandler(this)))
        // Throws if binding is null or is not a ProfileBinding such as the one createBinding
        // returns.
        val initialBinding = binding!! as ProfileBinding

        // With splitting off, later fingers go to the child the first finger touched, so two bank
        // rows cannot be pressed at the same time.
        initialBinding.bankRecyclerView.isMotionEventSplittingEnabled = false
        // Lets RecyclerView skip relayout of itself when the adapter contents change, on the
        // assumption that its size does not depend on them.
        initialBinding.bankRecyclerView.setHasFixedSize(true)
        // Reads back the ScreenEvent pushed at the start of this method; that push has to come
        // first, because value is read only once, here.
        initialBinding.bankRecyclerView.adapter = navigationEvent.value

        // endregion binding initial view

        bindViewModel(profileViewModel)

        // region ViewModel
        profileViewModel.lifecycleSubject.onNext(lifecycleProvider())
        profileViewModel.apply {
            // input
            disposable(clickEvents) { input.clickEvents(it) }
            disposable(retryEvents) { input.retryEvents(it) }
            disposable(reloadEvents) { input.reloadEvents(it) }
            disposable(refreshEvents) { input.refreshEvents(it) }

            disposable(initialBinding.editProfileLayout.throttledClickObservable(500L)) {
                input.editProfileEvent(it)
            }
            // The empty-list layout and the add button are merged by flatMap over identity with a
            // concurrency of 2, which keeps both streams subscribed at once, so a click on either
            // one sends addBankEvent.
            disposable(
                Observable.fromArray(
                        initialBinding.emptyBankLayout.root.throttledClickObservable(500L),
                        initialBinding.addBankButton.throttledClickObservable(500L)
                ).flatMap(Functions.identity(), 2)
            ) {
                input.addBankEvent(it)
            }
            disposable(initialBinding.topLayout.throttledClickObservable(500L)) {
                input.profileCoverEvent(it)
            }

            disposable(bankSelectEvent) {
                input.confirmBankDeleteEvent(it)
            }
            disposable(initialBinding.usernameLinearLayout.throttledClickObservable(500L)) {
                input.bankRemoveEvent(it)
            }
            // Any Int pushed into the public intEvent becomes a bankInfo input.
            disposable(intEvent) {
                input.bankInfo(it)
            }
            // Each emission of the language setting makes the view model reload; the emitted value
            // itself is ignored.
            disposable(preferences.languageObservable) {
                input.reload()
            }


            // output
            observe(messageEvent) { showMessage(it) }
            // The user payload is ignored; openEditProfile reads profileViewModel.user.value
            // instead.
            observe(userEvent) { openEditProfile() }
            observe(refreshEvent) { refreshProfile() }
            // In the same way, openPackageInfo re-reads packageInfoEvent.value rather than taking
            // the emitted item.
            observe(packageInfoEvent) { openPackageInfo() }
            // The value emitted by countEvent is used as the bank index in openBankDelete.
            observe(countEvent) { openBankDelete(it) }
            observe(navigateEvent) { openScreen(it) }

            // region binding view
            observe(profileCover) {
                // Each GetProfileCover goes to the private motionTransition below, which hands it
                // to ConfigInitializer together with this fragment's binding.
                initialBinding.root.motionTransition(it)
            }
            // user may be null; every field is then given null.
            observe(user) { user ->
                initialBinding.apply {
                    packageRankTextView.text = user?.packageName
                    fullNameCustomTextView.setTextValue(user?.name)
                    usernameTextView.text = user?.username
                    emailCustomTextView.setTextValue(user?.email)
                    genderCustomTextView.setTextValue(user?.gender)
                    dobCustomTextView.setTextValue(user?.dob)
                }
            }
            // endregion binding view
        }

        // call this function once at start
        clickEvents.onNext(Unit)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        // Inflated without attaching to group; the root must be a LinearLayout for the cast in the
        // return.
        val view = inflater.inflate(R.layout.fragment_profile, group, false)
        // Each lookup throws NullPointerException naming the missing id's resource, so a layout
        // that lacks any of these views fails here rather than later in onViewCreated.
        val addBankButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addBankButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.addBankButton))
        val bankRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bankRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bankRecyclerView))
        val dobCustomTextView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.dobCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dobCustomTextView))
        val editProfileLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.editProfileLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editProfileLayout))
        val emailCustomTextView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.emailCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emailCustomTextView))
        val emptyBankLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyBankLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emptyBankLayout))
        // EmptyBankBinding gets the same LinearLayout twice, so its root is emptyBankLayout
        // itself, the view whose clicks onViewCreated treats as add-bank clicks.
        val binding = EmptyBankBinding(emptyBankLayout, emptyBankLayout)

        val fullNameCustomTextView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.fullNameCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fullNameCustomTextView))
        val genderCustomTextView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.genderCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.genderCustomTextView))
        val imageConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.imageConstraintLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageConstraintLayout))
        val lottieSwipeRefreshLayout =
            ViewBindings.findChildViewById<LottieAnimatorSwipeRefreshLayout>(view, R.id.lottieSwipeRefreshLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lottieSwipeRefreshLayout))
        val packageRankTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.packageRankTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.packageRankTextView))
        val personalInfoMaterialCardView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.personalInfoMaterialCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.personalInfoMaterialCardView))
        val phoneCustomTextView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.phoneCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.phoneCustomTextView))
        val profileImageView =
            ViewBindings.findChildViewById<CustomGlassCircleLayout>(view, R.id.profileImageView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.profileImageView))
        val rootLayout = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.rootLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rootLayout))
        val topLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.topLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topLayout))
        val usernameLinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.usernameLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.usernameLinearLayout))
        val usernameTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.usernameTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.usernameTextView))
        // The arguments are positional, so their order must match the ProfileBinding constructor;
        // the nested EmptyBankBinding goes in seventh place.
        return ProfileBinding(
            view as LinearLayout,
            addBankButton,
            bankRecyclerView,
            dobCustomTextView,
            editProfileLayout,
            emailCustomTextView,
            binding,
            fullNameCustomTextView,
            genderCustomTextView,
            packageRankTextView,
            rootLayout,
            topLayout,
            usernameLinearLayout,
            usernameTextView,
        )
    }

    /**
     * The profile's bank part: the list, or the empty layout when there is no bank, and the add
     * button once there is a bank and room below the bank limit.
     */
    private fun View.motionTransition(cover: GetProfileCover) = ConfigInitializer(3, this@BankRemoveFragment, binding).accept(cover)

    /** Edit profile opens with the loaded user. */
    private fun openEditProfile() {
        // The current user value, which may be null, is put into the "OBJECT" extra.
        val intent = Intent(requireContext(), EditProfileActivity::class.java)
        intent.putExtra("OBJECT", profileViewModel.user.value)
        startActivity(intent)
    }

    /** The view model asked for the profile again: the pull-to-refresh spinner stops. */
    private fun refreshProfile() {
        // The safe call makes this a no-op while swipeRefreshLayout is null.
        swipeRefreshLayout?.isRefreshing = false
    }

    /** The ranks came: the rank dialog opens (ConsumerDispatcher 25). */
    private fun openPackageInfo() {
        ConsumerDispatcher(this, 25).accept(profileViewModel.packageInfoEvent.value)
    }

    /** Asks before the bank at index is removed. */
    private fun openBankDelete(index: Int) {
        // The listener captures index, so the value emitted is the one this dialog was opened for,
        // even if countEvent fires again.
        ViewUtils2.showDialog(
            childFragmentManager,
            CommonDialogModel(getString(R.string.remove), getString(R.string.remove_bank_confirm_message), getString(R.string.remove), getString(R.string.cancel), null, true),
            object : ImageLoadListener {
                override fun onPositiveClick() = bankSelectEvent.onNext(index)

                // Cancelling sends nothing, so the view model only hears of confirmed removals.
                override fun onNegativeClick() = Unit
            }
        )
    }

    private fun openScreen(route: String) {
        // Any route other than "ADD_BANK" is ignored without error.
        when (route) {
            "ADD_BANK" -> startActivity(Intent(requireContext(), BankActivity::class.java))
        }
    }

    /**
     * Both getters return the fragment's own subject instances, not copies.
     */
    val selectedBank get() = stringEvent
    val adapterHolder get() = navigationEvent
}
