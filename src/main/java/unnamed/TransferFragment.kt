/*
 * Shows a referral user's details in a dialog styled as a transparent bottom sheet, with a
 * transfer button. onCreate reads the user from the OBJECT argument and publishes it to userData.
 * onViewCreated binds the lazily resolved view model and hands it the lifecycle, userData and
 * three click streams. It then subscribes view handlers to the view model's data, phoneCode,
 * userData and error streams. inflateBinding must have returned a binding before onViewCreated,
 * since detailBinding throws on null.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomTextView
import com.evneren.star4d.server.response.ReferralUser
import com.google.android.material.button.MaterialButton
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class TransferFragment : BaseDialogFragment() {


    /**
     * The view model is resolved lazily through Koin against this fragment's store. LazyThreadSafetyMode.NONE
     * does no locking, so it should be read on one thread.
     */
    @OptIn(KoinInternalApi::class)
    val viewModel: Lazy<TransferViewModel> = run {
        // The store owner is this fragment, so the view model is kept in this fragment's own store
        // and Koin scope.
        val ownerProducer = { this }
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelStore = ownerProducer().viewModelStore
            val fragment: Fragment = this
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope = fragment.getKoinScope()
            resolveViewModel(
                TransferViewModel::class, viewModelStore, null,
                defaultViewModelCreationExtras, null, koinScope, null
            )
        }
    }
    /**
     * Filled in onCreate from the arguments and handed to the view model in onViewCreated.
     */
    val userData = LiveDataFactory.createEmptySubject<ReferralUser>()

    private val detailBinding get() = binding!! as FragmentReferralUserDetailBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val root = inflater.inflate(R.layout.fragment_referral_user_detail, container, false)
        // i is updated before each lookup, so the log names the first missing view in this order.
        // If createdAtTextView is absent, the message shows its id and the later views are not
        // looked up.
        var i = R.id.affiliateGroupTextView
        val affiliateGroupTextView = ViewBindings.findChildViewById<CustomTextView>(root, R.id.affiliateGroupTextView)
        if (affiliateGroupTextView != null) {
            i = R.id.affiliateLinearLayout
            val affiliateLinearLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.affiliateLinearLayout)
            if (affiliateLinearLayout != null) {
                i = R.id.createdAtTextView
                val createdAtTextView = ViewBindings.findChildViewById<CustomTextView>(root, R.id.createdAtTextView)
                if (createdAtTextView != null) {
                    i = R.id.lastLoginTextView
                    val lastLoginTextView = ViewBindings.findChildViewById<CustomTextView>(root, R.id.lastLoginTextView)
                    if (lastLoginTextView != null) {
                        i = R.id.transferButton
                        val transferButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.transferButton)
                        if (transferButton != null) {
                            i = R.id.usernameLinearLayout
                            val usernameLinearLayout =
                                ViewBindings.findChildViewById<LinearLayout>(root, R.id.usernameLinearLayout)
                            if (usernameLinearLayout != null) {
                                i = R.id.usernameTextView
                                val usernameTextView =
                                    ViewBindings.findChildViewById<CustomTextView>(root, R.id.usernameTextView)
                                if (usernameTextView != null) {
                                    return FragmentReferralUserDetailBinding(
                                        root as LinearLayout, affiliateGroupTextView, affiliateLinearLayout,
                                        createdAtTextView, lastLoginTextView, transferButton, usernameLinearLayout,
                                        usernameTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId = root.resources.getResourceName(i)
        Logger.error("Missing required view with ID: $missingId")
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        arguments?.let {
            val type: KClass<*> = ReferralUser::class
            // Because type is fixed to ReferralUser, the result depends on whether ReferralUser
            // implements Parcelable; if it does not, the argument is null and nothing is
            // published.
            val argument: Any? = when {
                type == String::class -> it.getString("OBJECT")
                type == Int::class -> it.getInt("OBJECT", 0)
                type == Double::class -> it.getDouble("OBJECT", 0.0)
                type == Boolean::class -> it.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(ReferralUser::class.java) -> {
                    // From API 33 the read goes through ParcelableCompat.getObject. Below that,
                    // the untyped getParcelable result is cast safely, so an object of another
                    // type becomes null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ParcelableCompat.getObject(it)
                    } else {
                        it.getParcelable<Parcelable>("OBJECT") as? ReferralUser
                    }
                }

                else -> null
            }
            val data = argument as? ReferralUser
            data?.let {
                userData.publish(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel.value here resolves the view model on first use, after the view
        // exists.
        bindViewModel(viewModel.value)
        detailBinding.apply {
            viewModel.value.apply {
                // The lifecycle is published before the subscriptions. Clicks on each of the three
                // views pass through throttledClicks with 500 ms before calling their handler.
                lifecycleSubject.publish(lifecycleSource())
                // The user published to userData in onCreate is forwarded into the view model
                // here.
                subscribeOnMain(this@TransferFragment.userData, UserDataForwarder(this, 23))
                subscribeOnMain(LiveDataFactory.throttledClicks(transferButton, 500L)) {
                    onClickTransferButton()
                }
                subscribeOnMain(LiveDataFactory.throttledClicks(affiliateLinearLayout, 500L)) {
                    onClickAffiliateGroup()
                }
                subscribeOnMain(LiveDataFactory.throttledClicks(usernameLinearLayout, 500L)) {
                    onClickUsername()
                }

            }
        }
        detailBinding.apply {
            // These subscriptions are made on the fragment rather than inside the view model
            // block, and they bind the view model's streams to handlers that hold this binding or
            // fragment.
            subscribeTo(viewModel.value.data, UserDetailBinder(this, 27))
            subscribeTo(viewModel.value.phoneCode, PhoneCodeObserver(this@TransferFragment, 29))
            subscribeTo(viewModel.value.userData, ViewUpdater(this@TransferFragment, 27))
            subscribeTo(viewModel.value.error, ErrorObserver(this@TransferFragment, 28))
        }
    }


}
