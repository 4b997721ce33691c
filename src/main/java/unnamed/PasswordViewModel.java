/*
 * Backs a registration screen. The view writes input values into ValueSubject holders, and
 * validation results and one-shot events are exposed the same way. register, verifyOtp and
 * registerSocial each set the shared loading state to DISPLAY_LOADING and build a params object
 * from the current inputs. Each then creates an AuthService with a fresh random id and hands the
 * call, with success and error callbacks, to subscribeWithError. register also logs an analytics
 * event with the submitted details, and clearing the model cancels any stored countdown timer.
 */
package unnamed;

import android.app.Application;
import android.os.CountDownTimer;

import com.evneren.star4d.base.BaseWebViewModel;
import com.evneren.star4d.common.data.AppsFlyerData;
import com.evneren.star4d.module.authenticate.model.SocialAuthenticateModel;
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel;
import com.evneren.star4d.server.body.RegisterParams;
import com.evneren.star4d.server.body.RegisterSocialParams;
import com.evneren.star4d.server.body.RegisterVerifyOtpParams;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.util.ValidateModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PasswordViewModel extends BaseViewModel {
    /**
     * Fixed to "register" in the constructor and returned as the request tag.
     */
    @NotNull
    public final String screenName;
    @NotNull
    public final ValueSubject<String> emailInput;
    @NotNull
    public final ValueSubject<Currency> selectedCurrency;
    @NotNull
    public final ValueSubject<String> phoneNumberInput;
    @NotNull
    public final ValueSubject<String> countryCodeInput;
    @NotNull
    public final ValueSubject<String> fullNameInput;
    @NotNull
    public final ValueSubject<String> passwordInput;
    @NotNull
    public final ValueSubject<String> birthdayInput;
    @NotNull
    public final ValueSubject<String> referralCodeInput;
    @NotNull
    public final ValueSubject<String> otpInput;
    @NotNull
    public final ValueSubject<String> promoCodeInput;
    /**
     * Holds the running CountDownTimer, if any, so onCleared can cancel it.
     */
    @NotNull
    public final ValueSubject<CountDownTimer> countDownTimer;
    @NotNull
    public final ValueSubject<String> pendingMessage;
    /**
     * Starts as FALSE, while the other value holders start empty from LiveDataFactory.
     */
    @NotNull
    public final ValueSubject<Boolean> termsAccepted;
    @NotNull
    public final ValueSubject<SocialAuthenticateModel> socialAuthenticateModel;
    @NotNull
    public final ValueSubject<ValidateModel> fullNameValidation;
    @NotNull
    public final ValueSubject<ValidateModel> emailValidation;
    @NotNull
    public final ValueSubject<ValidateModel> passwordValidation;
    @NotNull
    public final ValueSubject<ValidateModel> countryCodeValidation;
    @NotNull
    public final ValueSubject<ValidateModel> phoneValidation;
    @NotNull
    public final ValueSubject<ValidateModel> birthdayValidation;
    @NotNull
    public final EventSubject<String> messageEvent;
    @NotNull
    public final EventSubject<BaseWebViewModel> webViewEvent;
    @NotNull
    public final EventSubject<Unit> dismissEvent;
    @NotNull
    public final EventSubject<String> errorEvent;
    @NotNull
    public final EventSubject<Unit> homeEvent;
    @NotNull
    public final ApiRepository serviceProvider;
    /**
     * Supplies the FCM token in register and the currency in verifyOtp, and is also returned by
     * getTokenStore.
     */
    @NotNull
    public final PreferenceStore currencyManager;
    @NotNull
    public final Encryptor encryptor;
    /**
     * Supplies the currency for the analytics map and receives the register event.
     */
    @NotNull
    public final HistoryConfig analytics;

    public PasswordViewModel(@NotNull Application application, @NotNull ApiRepository serviceProvider, @NotNull PreferenceStore preferenceStore, @NotNull Encryptor encryptor, @NotNull HistoryConfig historyConfig) {
        super(application);
        // Each check throws on a null argument before any field is set, naming the label passed
        // with it.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(preferenceStore, "currencyManager");
        Intrinsics.checkNotNullParameter(encryptor, "encryptor");
        Intrinsics.checkNotNullParameter(historyConfig, "analytics");
        this.serviceProvider = serviceProvider;
        this.currencyManager = preferenceStore;
        this.encryptor = encryptor;
        this.analytics = historyConfig;
        this.screenName = "register";
        this.emailInput = LiveDataFactory.createEmptySubject();
        this.selectedCurrency = LiveDataFactory.createEmptySubject();
        this.phoneNumberInput = LiveDataFactory.createEmptySubject();
        this.countryCodeInput = LiveDataFactory.createEmptySubject();
        this.fullNameInput = LiveDataFactory.createEmptySubject();
        this.passwordInput = LiveDataFactory.createEmptySubject();
        this.birthdayInput = LiveDataFactory.createEmptySubject();
        this.referralCodeInput = LiveDataFactory.createEmptySubject();
        this.otpInput = LiveDataFactory.createEmptySubject();
        this.promoCodeInput = LiveDataFactory.createEmptySubject();
        this.countDownTimer = LiveDataFactory.createEmptySubject();
        this.pendingMessage = LiveDataFactory.createEmptySubject();
        this.termsAccepted = new ValueSubject<>(Boolean.FALSE);
        this.socialAuthenticateModel = LiveDataFactory.createEmptySubject();
        this.fullNameValidation = LiveDataFactory.createEmptySubject();
        this.emailValidation = LiveDataFactory.createEmptySubject();
        this.passwordValidation = LiveDataFactory.createEmptySubject();
        this.countryCodeValidation = LiveDataFactory.createEmptySubject();
        this.phoneValidation = LiveDataFactory.createEmptySubject();
        this.birthdayValidation = LiveDataFactory.createEmptySubject();
        this.messageEvent = new EventSubject<>();
        this.webViewEvent = new EventSubject<>();
        this.dismissEvent = new EventSubject<>();
        this.errorEvent = new EventSubject<>();
        this.homeEvent = new EventSubject<>();
    }

    @Override
    @NotNull
    public final String getRequestTag() {
        return this.screenName;
    }

    public final void register() {
        // The loading state is set first, so the screen shows loading while the params are built
        // and the event is logged.
        loadState.setValue(LoadingState.DISPLAY_LOADING);
        RegisterParams params = new RegisterParams(0);
        params.setFullName(this.fullNameInput.getValue());
        params.setEmail(this.emailInput.getValue());
        params.setPassword(this.passwordInput.getValue());
        params.setBirthday(this.birthdayInput.getValue());
        params.setSign(this.encryptor.encrypt(Intrinsics.stringPlus(this.passwordInput.getValue(), this.emailInput.getValue())));
        Currency currency = this.selectedCurrency.getValue();
        // With no selected currency, the country code stays null.
        params.setCountryCode(currency != null ? currency.getMobileCode() : null);
        params.setFcmToken(this.currencyManager.getFcmToken());
        // The country code and number are joined with a dash, so "60" and "123" give "60-123", and
        // a missing part appears as "null".
        params.setPhoneNumber(this.countryCodeInput.getValue() + "-" + this.phoneNumberInput.getValue());
        String referralCode = this.referralCodeInput.getValue();
        // Referral and promo codes are set only when non-empty, so an empty entry leaves the
        // params default in place.
        if (referralCode != null && referralCode.length() != 0) {
            params.setReferralCode(this.referralCodeInput.getValue());
        }
        String promoCode = this.promoCodeInput.getValue();
        if (promoCode != null && promoCode.length() != 0) {
            params.setPromoCode(this.promoCodeInput.getValue());
        }
        HashMap map = new HashMap<>();
        // This currency comes from the analytics object's own store, not from selectedCurrency.
        Currency analyticsCurrency = this.analytics.currencyManager.getCurrency();
        // String.valueOf turns missing values into the text "null" rather than leaving keys out.
        map.put("star4d_currency", String.valueOf(analyticsCurrency != null ? analyticsCurrency.getCurrency() : null));
        map.put("star4d_full_name", String.valueOf(params.getFullName()));
        map.put("star4d_phone_number", String.valueOf(params.getPhoneNumber()));
        map.put("star4d_email", String.valueOf(params.getEmail()));
        map.put("star4d_birthday", String.valueOf(params.getBirthday()));
        map.put("star4d_country_code", String.valueOf(params.getCountryCode()));
        this.analytics.logEvent(new AppsFlyerData("register", map));
        // The same random id is passed both to the created service and to the subscription.
        String generateRandomId = BaseViewModel.generateRandomId();
        // register and registerSocial pass false for the flag after the callbacks, while verifyOtp
        // passes true.
        subscribeWithError(((AuthService) ApiClient.create(AuthService.class, generateRandomId, 60L)).register(params), new RegisterResultCallback(this, 5), new ErrorCallback(this, 6), false, generateRandomId);
    }

    public final void verifyOtp() {
        loadState.setValue(LoadingState.DISPLAY_LOADING);
        // Only the email and the stored currency are sent, and a missing currency is sent as
        // "null".
        RegisterVerifyOtpParams params = new RegisterVerifyOtpParams(null, null);
        params.setEmail(this.emailInput.getValue());
        Currency currency = this.currencyManager.getCurrency();
        params.setCurrency(String.valueOf(currency != null ? currency.getCurrency() : null));
        String generateRandomId = BaseViewModel.generateRandomId();
        subscribeWithError(((AuthService) ApiClient.create(AuthService.class, generateRandomId, 60L)).verifyRegister(params), new VerifyResultCallback(this, 5), new VerifyErrorCallback(this, 4), true, generateRandomId);
    }

    public final void registerSocial(@NotNull SocialRegisterModel socialRegisterModel) {
        Intrinsics.checkNotNullParameter(socialRegisterModel, "socialRegisterModel");
        loadState.setValue(LoadingState.DISPLAY_LOADING);
        RegisterSocialParams params = new RegisterSocialParams(0);
        params.setSocialId(socialRegisterModel.getId());
        params.setEmail(socialRegisterModel.getEmail());
        params.setName(socialRegisterModel.getName());
        params.setPlatform(socialRegisterModel.getPlatform());
        params.setSign(this.encryptor.encrypt(params.getEmail() + params.getSocialId()));
        String generateRandomId = BaseViewModel.generateRandomId();
        subscribeWithError(((AuthService) ApiClient.create(AuthService.class, generateRandomId, 60L)).registerSocial(params), new SocialResultCallback(this, 3), new SocialErrorCallback(this, 4), false, generateRandomId);
    }

    @Override
    public final void onCleared() {
        // The timer is cancelled after the parent cleanup. Without this, a running timer would
        // keep delivering ticks after the model is cleared.
        super.onCleared();
        CountDownTimer value = this.countDownTimer.getValue();
        if (value != null) {
            value.cancel();
        }
    }

    /** The check of the one-time code entered. */
    public final ValueSubject<ValidateModel> otpValidateSubject = LiveDataFactory.createEmptySubject();

    /**
     * Created along with the other fields when the model is constructed.
     */
    public final EventSubject<Unit> proceedEvent = new EventSubject<>();

    /**
     * Returns the same store that is held as currencyManager.
     */
    public final PreferenceStore getTokenStore() { return currencyManager; }
    /**
     * Runs registerSocial with the same model, including its null check.
     */
    public final void socialRegister(@NotNull SocialRegisterModel model) { registerSocial(model); }
}
