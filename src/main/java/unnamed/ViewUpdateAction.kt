/*
 * Updates login, bet and form views from values emitted by RxJava, with kind choosing which update
 * accept performs. receiver and argument are typed Any and cast per kind, so each kind needs the
 * matching binding and host fragment or activity. g ignores kind and value, treating argument as
 * an Iterable whose items are all written through the writer of receiver, an ItemStore.
 */
package unnamed

import android.view.View

import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCardLayout
import com.evneren.star4d.module.authenticate.model.SocialAuthenticateModel
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.util.ValidateModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.reactivex.rxjava3.functions.Consumer
import androidx.fragment.app.DialogFragment

class ViewUpdateAction(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : Consumer<Any>, d13.a {

    override fun accept(value: Any) {
        when (kind) {
            // Kinds 0 and 2 do the same update. They differ only in taking the context from a
            // DialogFragment or a BaseDialogFragment argument.
            0 -> {
                (receiver as SpinnerFormBinding).spinnerEditText.setValidateError(
                        (argument as DialogFragment).requireContext(),
                        value as ValidateModel
                )
            }
            1 -> {
                (receiver as BetOneBinding).a1AmountTextView.apply {
                    // selectColor chooses between the primary and tertiary text colours depending
                    // on whether the amount string is non-empty.
                    setTextColor(
                        (argument as BetOneActivity).resourceProvider.selectColor(
                            R.color.color_text_primary,
                            (value as String).isNotEmpty(),
                            R.color.color_revamp_text_tertiary
                        )
                    )
                    // An empty amount is shown as "0", while the colour above still follows the
                    // empty state.
                    text = value.ifEmpty { "0" }
                }
            }
            2 -> {
                (receiver as SpinnerFormBinding).spinnerEditText.setValidateError(
                        (argument as BaseDialogFragment).requireContext(),
                        value as ValidateModel
                )
            }
            else -> {
                val receiver = receiver as FragmentLoginBinding
                val argument = argument as LoginFragment
                val model: SocialAuthenticateModel = value as SocialAuthenticateModel
                ViewUtils2.setVisible(receiver.socialLogin.whatsappCard as CustomGlassCardLayout, model.isShowWhatsappLogin, false)
                // The Google card is shown only when Play services report SUCCESS and
                // allowGoogleLogin is exactly true; a null flag hides it.
                ViewUtils2.setVisible(
                    receiver.socialLogin.googleCard as CustomGlassCardLayout,
                    GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(argument.safeContext()) == ConnectionResult.SUCCESS && model.allowGoogleLogin == true,
                    false
                )
                // This check runs after both card updates so the visibility it reads is current.
                // It takes the cards from the argument fragment's binding, not from receiver.
                val socialLogin = (argument.binding as FragmentLoginBinding).socialLogin
                // The container stays visible while any of its login options is visible
                ViewUtils2.setVisible(
                    socialLogin.socialLoginContainer,
                    ((socialLogin.whatsappCard as CustomGlassCardLayout).visibility == View.VISIBLE || ((socialLogin.googleCard as CustomGlassCardLayout).visibility == View.VISIBLE ||
                            socialLogin.extraLoginView.visibility == View.VISIBLE)),
                    false
                )
            }
        }
    }

    override fun g(): Any? {
        // argument must be an Iterable here. g always returns null, and its only effect is the
        // write to the ItemStore.
        val items: Iterable<*> = argument as Iterable<*>
        (receiver as ItemStore).writer.writeAll(items)
        return null
    }
}
