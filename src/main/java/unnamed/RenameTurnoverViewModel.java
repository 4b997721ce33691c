package unnamed;

import android.app.Application;

import com.evneren.star4d.util.ValidateModel;

/**
 * View model for renaming the turnover username; its key is fixed.
 */
public final class RenameTurnoverViewModel extends BaseViewModel {

    public final ApiService service;

    public final UserStore userStore;

    public final ResultDispatcher settingsStore;

    public final String screenKey;

    public final ValueSubject<String> usernameEvent;

    public final ValueSubject<String> messageEvent;

    public final ValueSubject<ValidateModel> validateEvent;

    public RenameTurnoverViewModel(Application application, ApiService apiService, UserStore userStore, ResultDispatcher resultDispatcher) {
        super(application);
        this.service = apiService;
        this.userStore = userStore;
        this.settingsStore = resultDispatcher;
        // Returned by getKey, so screens that share this key share one identity.
        this.screenKey = "turnover_rename_username";
        this.usernameEvent = LiveDataFactory.create();
        this.messageEvent = LiveDataFactory.create();
        this.validateEvent = LiveDataFactory.create();
    }

    @Override
    public final String getKey() {
        return this.screenKey;
    }
}
