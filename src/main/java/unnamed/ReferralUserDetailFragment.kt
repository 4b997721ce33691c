/*
 * Shows a referral user's details, with rename and transfer actions, in a BaseDialogFragment
 * styled with TransparentBottomSheetDialog and backed by a TurnoverViewModel that Koin resolves.
 * onCreate reads the user from the arguments into referralUserLiveData, and inflateBinding builds
 * the view binding. onViewCreated then wires that subject and the rename and transfer clicks into
 * the view model, and observes its detail, transfer and rename outputs. The view model receives
 * the fragment's dispose bag before any of those subscriptions are made.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import androidx.viewbinding.ViewBindings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomTextView
import com.evneren.star4d.server.response.ReferralUser
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

class ReferralUserDetailFragment : BaseDialogFragment() {
    @OptIn(KoinInternalApi::class)
    val viewModel: TurnoverViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = viewModelStore
        val fragment = this@ReferralUserDetailFragment
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        resolveViewModel(TurnoverViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
    }
    /**
     * Holds the user passed in the arguments. onViewCreated hands it to the view model.
     */
    val referralUserLiveData: ValueSubject<ReferralUser> = LiveDataFactory.create()

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding? {
        val view = layoutInflater.inflate(R.layout.fragment_referral_user_detail_turnover, viewGroup, false)
        // id always names the view being looked up, so a failed lookup logs the first missing
        // view's resource name. The method then returns null instead of throwing.
        var id = R.id.lastLoginTextView
        val lastLoginTextView = ViewBindings.findChildViewById(view, R.id.lastLoginTextView) as CustomTextView?
        if (lastLoginTextView != null) {
            id = R.id.renameButton
            val renameButton = ViewBindings.findChildViewById(view, R.id.renameButton) as MaterialButton?
            if (renameButton != null) {
                id = R.id.totalTurnoverTextView
                val totalTurnoverTextView = ViewBindings.findChildViewById(view, R.id.totalTurnoverTextView) as CustomTextView?
                if (totalTurnoverTextView != null) {
                    id = R.id.transferButton
                    val transferButton = ViewBindings.findChildViewById(view, R.id.transferButton) as MaterialButton?
                    if (transferButton != null) {
                        id = R.id.usernameTextView
                        val usernameTextView = ViewBindings.findChildViewById(view, R.id.usernameTextView) as CustomTextView?
                        if (usernameTextView != null) {
                            return FragmentReferralUserDetailTurnoverBinding(view as LinearLayout, lastLoginTextView, renameButton, totalTurnoverTextView, transferButton, usernameTextView)
                        }
                    }
                }
            }
        }
        val missingId = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        Logger.error(missingId)
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(0, R.style.TransparentBottomSheetDialog)
        val arguments = arguments
        if (arguments != null) {
            // objectClass is ReferralUser::class, so the String, Int, Double and Boolean branches
            // never match. The user comes from the Parcelable branch when ReferralUser implements
            // Parcelable, and is null otherwise.
            val objectClass: KClass<*> = ReferralUser::class
            val string: Any? = if (objectClass == String::class) {
                arguments.getString("OBJECT")
            } else if (objectClass == Int::class) {
                arguments.getInt("OBJECT", 0)
            } else if (objectClass == Double::class) {
                arguments.getDouble("OBJECT", 0.0)
            } else if (objectClass == Boolean::class) {
                arguments.getBoolean("OBJECT", false)
            } else if (Parcelable::class.java.isAssignableFrom(ReferralUser::class.java)) {
                // API 33 and above use ParcelableCompat.getObject. Older versions read the OBJECT
                // key with untyped getParcelable, and the safe cast yields null on a type
                // mismatch.
                if (Build.VERSION.SDK_INT >= 33) ParcelableCompat.getObject(arguments) else arguments.getParcelable<Parcelable>("OBJECT") as? ReferralUser
            } else null

            val user = string as? ReferralUser
            // A missing or wrongly typed argument leaves the subject without a value.
            if (user != null) {
                referralUserLiveData.onNext(user)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViewModel runs before the dispose bag is passed on and before any subscription.
        bindViewModel(this.viewModel)
        val binding = this.binding as FragmentReferralUserDetailTurnoverBinding
        val viewModel = this.viewModel

        viewModel.compositeDisposable.onNext(getDisposeBag())

        // The passed-in user flows to the view model first. Rename and transfer clicks are then
        // debounced through debounceClicks with 500L.
        viewModel.subscribe(referralUserLiveData, RemoveSignalHandler(viewModel, 1))

        viewModel.subscribe(LiveDataFactory.debounceClicks(binding.renameButton, 500L), ClickHandler(viewModel, 0))

        viewModel.subscribe(LiveDataFactory.debounceClicks(binding.transferButton, 500L), ViewModelConsumer(viewModel, 27))

        // Detail data updates the binding, and transfer and rename events come back to this
        // fragment, all through observeOnUi.
        observeOnUi(viewModel.detailData, BindingAction(binding, 5))

        observeOnUi(viewModel.transferEvent, TransferHandler(this, 1))

        observeOnUi(viewModel.renameEvent, ClickListenerHandler(this, 6))
    }
}
