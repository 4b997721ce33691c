/*
 * Shows the login form and the Google and Facebook sign-in buttons. Field text and throttled
 * clicks reach WalletViewModel through its Input, and its outcome subjects come back as messages,
 * a restarted main screen or a finished activity. A social sign-in that yields an id and a name
 * puts a SocialRegisterModel on socialMediaRegister, which the second view model consumes. The
 * failure paths set accountSetup, which reaches the first view model through its Input. All
 * observers are registered before initEvent fires at the end of onViewCreated, so the initial
 * event finds them listening.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment(), GoogleSignInHost {

    val viewModel: WalletViewModel by viewModel()

    /** Which social cards show: ActionCallback 15 reads it from the CMS and master data. */
    val socialViewModel: PasswordViewModel by viewModel()

    init {
        GoogleApiAvailabilityLight.getInstance()
    }

    val googleSignIn = GoogleSignInHelper()

    /**
     * Set when a Google or Facebook account yields an id and a name; observed below to start the
     * social sign-up.
     */
    val socialMediaRegister: ValueSubject<SocialRegisterModel> = LiveDataFactory.create()

    /**
     * Set on sign-in failures and on a cancelled Facebook log-in; WalletViewModel receives it
     * through onAccountSetup().
     */
    val accountSetup: ValueSubject<Unit> = LiveDataFactory.create()

    /**
     * Asks the Credential Manager for a Sign in with Google credential with the given server
     * client id. Only a Google ID token credential with a non-empty id and display name becomes a
     * SocialRegisterModel, with an empty first field and 'google' as its type. Any other
     * credential type leaves both subjects untouched.
     */
    override suspend fun signInWithGoogle(serverClientId: String) {
        try {
            val googleOption = GetSignInWithGoogleOption
                .Builder(serverClientId)
                .build()
            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleOption)
                .build()

            val credManager = CredentialManager.create(requireContext())
            val result =
                credManager.getCredential(requireContext(), request)
            val credential = result.credential
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val name = googleIdTokenCredential.displayName
                    val username = googleIdTokenCredential.id
                    if (username.isNotEmpty() && name != null && name.isNotEmpty()) {
                        socialMediaRegister.value =
                            SocialRegisterModel("", username, name, "google")
                    } else {
                        showMessage(getString(R.string.unexpected_error))
                        accountSetup.value = Unit
                    }
                } catch (e: GoogleIdTokenParsingException) {
                    showMessage(getString(R.string.token_issue_please_try_again))
                    accountSetup.value = Unit
                }
            }

        } catch (e: NoCredentialException) {
            // NoCredentialException is a GetCredentialException, so it has to be caught before the
            // general case; it also opens the system add-account screen limited to Google
            // accounts.
            showMessage(getString(R.string.please_add_google_account_to_proceed))
            accountSetup.value = Unit
            val intent = Intent(Settings.ACTION_ADD_ACCOUNT)
            intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
            startActivity(intent)

        } catch (e: GetCredentialException) {
            showMessage(getString(R.string.credential_issue_please_try_again))
            accountSetup.value = Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast holds because createBinding() returns a FragmentLoginBinding.
        val loginBinding = binding as FragmentLoginBinding
        val fragment = this@LoginFragment
        with(loginBinding.socialLoginLayout) {
            val btn = facebookLoginButton as LoginButton
            // The Facebook log-in is started from this fragment.
            btn.setFragment(fragment)
            // A Facebook account is looked up (id and name) and then registered like a Google one;
            // a cancelled or failed log-in ends as the Google sign-in's failures do.
            btn.registerCallback(CallbackManager.Factory.create(), object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val request = GraphRequest.newMeRequest(result.accessToken, CallbackHandler(fragment, 0))
                    // Only the id and name fields are requested.
                    request.parameters = Bundle().apply { putString("fields", "id,name") }
                    request.executeAsync()
                }

                override fun onCancel() {
                    accountSetup.value = Unit
                }

                override fun onError(error: FacebookException) {
                    showMessage(getString(R.string.unexpected_error))
                    accountSetup.value = Unit
                }
            })
            // The suspend sign-in runs in the fragment's lifecycleScope, so it is cancelled when
            // the fragment is destroyed.
            googleLoginButton.setOnClickListener {
                lifecycleScope.launch {
                    signInWithGoogle(getString(R.string.default_web_client_id))
                }
            }
        }

        bindViewModel(viewModel)
        // Each Input method hands over a stream: text changes of the two fields, clicks passed
        // through throttleClick with 500 ms, and this fragment's own subjects for init, social
        // registration and account setup.
        viewModel.bindInput(object : WalletViewModel.Input {
            override fun onLifecycle() = lifecycleEvents()

            override fun onInit() = initEvent

            override fun onMobileTextChange() = loginBinding.mobileEditText.textChanges()

            override fun onPasswordTextChange() = loginBinding.passwordEditText.textChanges()

            override fun onLoginClick() = LiveDataFactory.throttleClick(loginBinding.loginButton, 500L)

            override fun onForgetPasswordClick() =
                LiveDataFactory.throttleClick(loginBinding.forgetPasswordTextView, 500L)

            override fun onGoogleCardClick() =
                LiveDataFactory.throttleClick(loginBinding.socialLoginLayout.googleCard, 500L)

            override fun onFacebookCardClick() =
                LiveDataFactory.throttleClick(loginBinding.socialLoginLayout.facebookCard, 500L)

            override fun onGoogleLoginClick() =
                LiveDataFactory.throttleClick(loginBinding.socialLoginLayout.googleLoginButton, 500L)

            override fun onSocialRegister() = socialMediaRegister

            override fun onAccountSetup() = accountSetup
        })

        observe(viewModel.showErrorMessage) {
            showMessage(it)
        }

        // A successful login starts the main screen again, signed in (ViewUpdater 21); social
        // registration and account setup finish the hosting activity.
        observe(viewModel.loginSuccess, ViewUpdater(this, 21))

        // Both outcomes end the hosting activity rather than navigating within it.
        observe(viewModel.showSocialRegister) {
            requireActivity().finish()
        }

        observe(viewModel.showAccountSetup) {
            requireActivity().finish()
        }

        observe(viewModel.showMobileError) {
            showMessage(it)
        }

        observe(viewModel.showPasswordError) {
            showMessage(it)
        }

        observe(viewModel.showLoginError) {
            showMessage(it)
        }

        observe(viewModel.showTermsError) {
            showMessage(it)
        }

        observe(viewModel.googleSignInEvent, MultiActionCallback(this, 19))

        observe(socialViewModel.socialAuthenticateModel, ViewUpdateAction(3, loginBinding, this))
        observe(initEvent, ActionCallback(socialViewModel, 15))

        // The Facebook card only notifies the view model. The answer is a programmatic click on
        // the LoginButton, which starts the log-in whose callback is registered above.
        observe(viewModel.facebookSignInEvent) {
            loginBinding.socialLoginLayout.facebookLoginButton.performClick()
        }

        // Forgot password: the support's WhatsApp link where the CMS has one, else the reset screen.
        observe(viewModel.whatsappContact, ScreenActionHandler(this, 18))
        observe(viewModel.contactMissingEvent, CallbackDispatcher2(this, 21))

        // A Google or Facebook account is registered (or signed in) by the join-now page's view
        // model, which then starts the main screen again as a log-in does; a refusal ends as the
        // sign-in's failures do.
        bindViewModel(socialViewModel)
        observe(socialMediaRegister, ActionCallback(socialViewModel, 22))
        observe(socialViewModel.homeEvent, ViewUpdater(this, 21))
        // Errors and messages from the social view model are shown, then accountSetup is raised as
        // after a failed sign-in.
        observe(Observable.merge(socialViewModel.errorEvent, socialViewModel.messageEvent)) {
            showMessage(it)
            accountSetup.value = Unit
        }

        // init view
        initEvent.value = Unit
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflated without attaching to container, as a fragment's view must be.
        return FragmentLoginBinding.inflate(inflater, container, false)
    }
}
