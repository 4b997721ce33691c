package unnamed;

import android.app.Application;

import com.evneren.star4d.server.response.GetPackageInfoCover;
import com.evneren.star4d.server.response.GetProfileCover;
import com.evneren.star4d.server.response.User;

import kotlin.Unit;

/**
 * Screen model for the profile page; it holds the repositories it needs and the observable
 * profile, user and display-name state.
 */
public final class ProfileViewModel extends BaseViewModel {
    public final ApiRepository billingManager;
    public final ApiRepository packageInfoRepository;
    public final ApiRepository repository;
    public final ResultDispatcher preferences;
    public final PreferenceStore sessionStore;

    public ProfileViewModel(
        Application application,
        ApiRepository repository,
        PreferenceStore sessionStore,
        ApiRepository billingManager,
        ApiRepository packageInfoRepository,
        ResultDispatcher preferences
    ) {
        super((Application) application);
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.billingManager = billingManager;
        this.packageInfoRepository = packageInfoRepository;
        this.preferences = preferences;
    }

    public final String profileKey = "profile";
    public final ValueSubject<GetProfileCover> profileCover = LiveDataFactory.create();
    public final ValueSubject<User> user = LiveDataFactory.create();
    public final ValueSubject<String> displayName = LiveDataFactory.create();
    /**
     * One-shot events for the user, refresh, package info, a count and messages, kept apart from
     * the persistent observable state.
     */
    public final EventSubject<User> userEvent = new EventSubject();
    public final EventSubject<Unit> refreshEvent = new EventSubject();
    public final EventSubject<GetPackageInfoCover> packageInfoEvent = new EventSubject();
    public final EventSubject<Integer> countEvent = new EventSubject();
    public final EventSubject<String> messageEvent = new EventSubject();
    
    @Override
    public final String getRequestTag() {
        return profileKey;
    }
    
    /**
     * Marks the screen as loading before the request starts, so observers show progress until a
     * handler reports the outcome.
     */
    public final void loadProfile() {
        getLoadingState().f(LoadingState.LOADING);

        String authToken = BaseViewModel.Companion.generateRandomId();
        // Builds the profile API client with the current auth token and a 60-second value passed
        // to the factory.
        ProfileApi api = (ProfileApi) ApiClient.create(ProfileApi.class, authToken, 60L);
        // Handler 4 takes the success result and handler 5 the response; the same token is passed
        // along with the false flag.
        request(
            api.getProfile(),
            new SuccessHandler(this, 4),
            new ResponseHandler(this, 5),
            false,
            authToken
        );
    }
}
