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

/**
 * Shows the user's profile details and bank accounts.
 */
class BankRemoveFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so it survives configuration
     * changes with the fragment.
     */
    val profileViewModel: ProfileViewModel by viewModel()

    val stringEvent = LiveDataFactory.createEmptySubject<String>()
    /**
     * Every value pushed here is forwarded to input.bankInfo once onViewCreated has subscribed it.
     */
    val intEvent = LiveDataFactory.createEmptySubject<Int>()

    // Holds the adapter of the bank list
    private val navigationEvent = LiveDataFactory.createEmptySubject<ScreenEvent>()

    /**
     * Values pushed here are forwarded to input.confirmBankDeleteEvent.
     */
    private val bankSelectEvent = EventSubject<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region binding initial view
        navigationEvent.onNext(ScreenEvent(ScreenType.PROFILE, ScreenEventHandler(this)))
        // Throws if no binding exists yet or it is not a ProfileBinding; inflateBinding always
        // returns a ProfileBinding.
        val initialBinding = binding!! as ProfileBinding

        // Touches are not split across children, so two bank rows cannot be pressed at the same
        // time.
        initialBinding.bankRecyclerView.isMotionEventSplittingEnabled = false
        // The list's own size does not depend on adapter contents, so content changes skip
        // re-measuring the RecyclerView.
        initialBinding.bankRecyclerView.setHasFixedSize(true)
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

            // Clicks are throttled to 500 ms so a double tap sends a single event.
            disposable(initialBinding.editProfileLayout.throttledClickObservable(500L)) {
                input.editProfileEvent(it)
            }
            // Clicks from the empty-state layout and the add button feed the same addBankEvent, so
            // either one starts adding a bank.
            disposable(
                f42.d(
                    arrayOf(
                        initialBinding.emptyBankLayout.root.throttledClickObservable(500L),
                        initialBinding.addBankButton.throttledClickObservable(500L)
                    )
                ).c(b51.a, 2)
            ) {
                input.addBankEvent(it)
            }
            disposable(initialBinding.topLayout.throttledClickObservable(500L)) {
                input.profileCoverEvent(it)
            }

            disposable(bankSelectEvent) {
                input.confirmBankDeleteEvent(it)
            }
            // Tapping the username row sends bankRemoveEvent.
            disposable(initialBinding.usernameLinearLayout.throttledClickObservable(500L)) {
                input.bankRemoveEvent(it)
            }
            disposable(intEvent) {
                input.bankInfo(it)
            }
            // Every language change reloads the screen's data.
            disposable(preferences.languageObservable) {
                input.reload()
            }


            // output
            observe(messageEvent) { showMessage(it) }
            observe(userEvent) { openEditProfile() }
            observe(refreshEvent) { refreshProfile() }
            observe(packageInfoEvent) { openPackageInfo() }
            // The emitted value is passed straight to openBankDelete.
            observe(countEvent) { openBankDelete(it) }

            // region binding view
            observe(profileCover) {
                initialBinding.root.motionTransition(it)
            }
            // user may be null; each field then gets null text, which a TextView shows as empty.
            observe(user) { user ->
                initialBinding.apply {
                    packageRankTextView.text = user?.packageName
                    fullNameCustomTextView.text = user?.fullName
                    usernameTextView.text = user?.username
                    emailCustomTextView.text = user?.email
                    genderCustomTextView.text = user?.gender
                    dobCustomTextView.text = user?.dob
                }
            }
            // endregion binding view
        }

        // call this function once at start
        clickEvents.onNext(Unit)
    }

    /**
     * Each required view is looked up by ID, and a missing one throws NullPointerException naming
     * the resource. A layout mismatch therefore fails here at inflation.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): fb3? {
        val view = inflater.inflate(R.layout.fragment_profile, group, false)
        val addBankButton = uh3.b<MaterialButton>(view, R.id.addBankButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.addBankButton))
        val bankRecyclerView = uh3.b<RecyclerView>(view, R.id.bankRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bankRecyclerView))
        val dobCustomTextView = uh3.b<CustomTextView>(view, R.id.dobCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dobCustomTextView))
        val editProfileLayout = uh3.b<LinearLayout>(view, R.id.editProfileLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editProfileLayout))
        val emailCustomTextView = uh3.b<CustomTextView>(view, R.id.emailCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emailCustomTextView))
        val emptyBankLayout = uh3.b<LinearLayout>(view, R.id.emptyBankLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emptyBankLayout))
        // The empty-state binding uses the same LinearLayout as both its root and its clickable
        // view.
        val binding = EmptyBankBinding(emptyBankLayout, emptyBankLayout)

        val fullNameCustomTextView = uh3.b<CustomTextView>(view, R.id.fullNameCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fullNameCustomTextView))
        val genderCustomTextView = uh3.b<CustomTextView>(view, R.id.genderCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.genderCustomTextView))
        val imageConstraintLayout =
            uh3.b<ConstraintLayout>(view, R.id.imageConstraintLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageConstraintLayout))
        val lottieSwipeRefreshLayout =
            uh3.b<LottieAnimatorSwipeRefreshLayout>(view, R.id.lottieSwipeRefreshLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lottieSwipeRefreshLayout))
        val packageRankTextView = uh3.b<MaterialTextView>(view, R.id.packageRankTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.packageRankTextView))
        val personalInfoMaterialCardView =
            uh3.b<LinearLayout>(view, R.id.personalInfoMaterialCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.personalInfoMaterialCardView))
        val phoneCustomTextView = uh3.b<CustomTextView>(view, R.id.phoneCustomTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.phoneCustomTextView))
        val profileImageView =
            uh3.b<CustomGlassCircleLayout>(view, R.id.profileImageView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.profileImageView))
        val rootLayout = uh3.b<NestedScrollView>(view, R.id.rootLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rootLayout))
        val topLayout = uh3.b<LinearLayout>(view, R.id.topLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topLayout))
        val usernameLinearLayout =
            uh3.b<LinearLayout>(view, R.id.usernameLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.usernameLinearLayout))
        val usernameTextView = uh3.b<MaterialTextView>(view, R.id.usernameTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.usernameTextView))
        // The inflated root must be a LinearLayout, otherwise the cast throws ClassCastException.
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
}
