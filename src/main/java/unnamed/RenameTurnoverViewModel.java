package unnamed;

import android.app.Application;

import com.evneren.star4d.R;
import com.evneren.star4d.server.body.ReferralCustomNameParam;
import com.evneren.star4d.server.response.GeneralError;
import com.evneren.star4d.server.response.UserCover;
import com.evneren.star4d.util.ValidateModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * View model for renaming the turnover username; its key is fixed.
 */
public final class RenameTurnoverViewModel extends BaseViewModel {

    public final ApiService service;

    public final PreferenceStore userStore;

    public final ResultDispatcher settingsStore;

    public final String screenKey;

    public final ValueSubject<String> usernameEvent;

    public final ValueSubject<String> messageEvent;

    public final ValueSubject<ValidateModel> validateEvent;

    /** The id of the user to rename, as the dialog was opened with it (none: the signed-in user). */
    public final ValueSubject<String> usernameArgument = LiveDataFactory.createEmptySubject();
    /** What the user types. */
    public final ValueSubject<CharSequence> usernameInput = LiveDataFactory.createEmptySubject();
    /** The text of the name field: empty for each user the dialog is opened for. */
    public final ValueSubject<String> usernameText = LiveDataFactory.createEmptySubject();
    public final EventSubject<Unit> cancelButtonClick = new EventSubject<>();
    /** The confirm button: sends the typed name. */
    public final EventSubject<Unit> resendChatEvent = new EventSubject<>();

    private final CompositeDisposable inputs = new CompositeDisposable();

    public RenameTurnoverViewModel(Application application, ApiService apiService, PreferenceStore userStore, ResultDispatcher resultDispatcher) {
        super(application);
        this.service = apiService;
        this.userStore = userStore;
        this.settingsStore = resultDispatcher;
        // Returned by getKey, so screens that share this key share one identity.
        this.screenKey = "turnover_rename_username";
        this.usernameEvent = LiveDataFactory.create();
        this.messageEvent = LiveDataFactory.create();
        this.validateEvent = LiveDataFactory.create();
        inputs.add(usernameArgument.subscribe(userId -> usernameText.emit("")));
        inputs.add(usernameInput.subscribe(text -> usernameEvent.emit(text.toString().trim())));
        // Cancelling closes the dialog the same way a finished rename does.
        inputs.add(cancelButtonClick.subscribe(unit -> retryEvents.emit(Unit.INSTANCE)));
        inputs.add(resendChatEvent.subscribe(unit -> submit()));
    }

    @Override
    public final String getRequestTag() {
        return this.screenKey;
    }

    /**
     * Sends the typed name as the custom referral name of the user the dialog was opened for (or of
     * the signed-in user); an empty name is refused with a field error. On success the message is
     * shown, the referral lists are asked to reload ("REFRESH_REFERRAL_LIST") and the dialog closes
     * (retryEvents).
     */
    public final void submit() {
        String name = usernameEvent.current() == null ? "" : usernameEvent.current();
        if (name.isEmpty()) {
            validateEvent.emit(new ValidateModel(ValidationStatus.ERROR, null, R.string.username_is_required));
            return;
        }
        validateEvent.emit(new ValidateModel(ValidationStatus.SUCCESS, null, null));
        String userId = usernameArgument.current();
        if (userId == null || userId.isEmpty()) {
            UserCover user = userStore.getUserInfo();
            userId = NumFields.userId(user);
        }
        ReferralCustomNameParam param = new ReferralCustomNameParam(userId, name, null);
        loadingState.emit(LoadingState.DISPLAY_LOADING);
        String tag = generateRandomId();
        request(ApiClient.create(AffiliateApi.class, tag, 60L).setReferralCustomName(param), result -> {
            loadingState.emit(LoadingState.SUCCESS);
            if (result.getMessage() != null) {
                messageEvent.emit(result.getMessage());
                infoMessage.emit(result.getMessage());
            }
            settingsStore.post("REFRESH_REFERRAL_LIST", null);
            retryEvents.emit(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, error -> {
            if (handleError(error, true)) {
                GeneralError fields = error.getError();
                if (fields != null && fields.getName() != null && !fields.getName().isEmpty()) {
                    validateEvent.emit(new ValidateModel(ValidationStatus.ERROR, fields.getName().get(0), null));
                }
            }
            return Unit.INSTANCE;
        }, true, tag);
    }

    @Override
    protected void onCleared() {
        inputs.dispose();
        super.onCleared();
    }
}
