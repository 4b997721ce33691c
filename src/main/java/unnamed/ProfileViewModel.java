/*
 * Holds the profile screen's data and events and turns its inputs into profile and package
 * requests. loadProfile marks the loading state, makes a ProfileApi bound to a fresh random tag
 * and hands the call to request, and the results reach the screen through the value and event
 * subjects. The inner Input class receives the screen's taps. Its five reload-style inputs all
 * call loadProfile, the package input runs its own request, the add-bank input emits "ADD_BANK",
 * and the rest pass to numbered dispatchers on this view model.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.evneren.star4d.server.response.GetProfileCover;
import com.evneren.star4d.server.response.UserBank;

import java.util.ArrayList;

import com.evneren.star4d.server.response.GetPackageInfoCover;
import com.evneren.star4d.server.response.User;

import kotlin.Unit;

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
        // Field initializers declared below, such as the subjects, run after this super call and
        // before the assignments here, whatever their place in the file.
        super((Application) application);
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.billingManager = billingManager;
        this.packageInfoRepository = packageInfoRepository;
        this.preferences = preferences;
    }

    /**
     * Returned by getRequestTag as this view model's tag.
     */
    public final String profileKey = "profile";
    public final ValueSubject<GetProfileCover> profileCover = LiveDataFactory.create();
    public final ValueSubject<User> user = LiveDataFactory.create();
    public final ValueSubject<String> displayName = LiveDataFactory.create();
    public final EventSubject<User> userEvent = new EventSubject();
    public final EventSubject<Unit> refreshEvent = new EventSubject();
    public final EventSubject<GetPackageInfoCover> packageInfoEvent = new EventSubject();
    public final EventSubject<Integer> countEvent = new EventSubject();
    public final EventSubject<String> messageEvent = new EventSubject();
    
    @Override
    public final String getRequestTag() {
        return profileKey;
    }
    
    public final void loadProfile() {
        // The loading state is set before the api and request are built.
        loadingState.f(LoadingState.LOADING);

        // The same random id goes to ApiClient.create and to request as its last argument.
        String authToken = BaseViewModel.Companion.generateRandomId();
        ProfileApi api = (ProfileApi) ApiClient.create(ProfileApi.class, authToken, 60L);
        // The profile reply goes to SuccessHandler kind 4, with ResponseHandler kind 5 as the
        // other handler; false and the id are passed as given.
        request(
            api.getProfile(),
            new SuccessHandler(this, 4),
            new ResponseHandler(this, 5),
            false,
            authToken
        );
    }

    /** The screen, handed in before any input. */
    public final ValueSubject<Context> baseViewInput = LiveDataFactory.create();
    /** The user's bank accounts from the last profile. */
    public final ValueSubject<ArrayList<UserBank>> bankInfo = LiveDataFactory.create();
    /** A screen to open: "ADD_BANK". */
    public final EventSubject<String> navigateEvent = new EventSubject<>();
    public final EventSubject<String> dialogEvent = new EventSubject<>();
    public final EventSubject<String> successEvent = new EventSubject<>();
    public final EventSubject<Unit> finishEvent = new EventSubject<>();
    /**
     * One Input per view model, whose methods reach this instance through ProfileViewModel.this.
     */
    public final Input input = new Input();

    public final ValueSubject<User> getUserInfo() {
        return user;
    }

    public final EventSubject<LoadingState> getViewState() {
        return loadState;
    }

    public final ResultDispatcher getSharedPrefRepository() {
        return preferences;
    }

    /**
     * Same as loadProfile; refresh below also goes through here.
     */
    public final void fetchData() {
        loadProfile();
    }

    /** The profile screen's inputs, each named after the tap or moment that sends it. */
    public final class Input {
        /**
         * clickEvents, retryEvents, reloadEvents, refreshEvents and reload all start the same full
         * profile load, and none uses its Unit argument.
         */
        public final void clickEvents(Unit unit) {
            loadProfile();
        }

        public final void retryEvents(Unit unit) {
            loadProfile();
        }

        public final void reloadEvents(Unit unit) {
            loadProfile();
        }

        public final void refreshEvents(Unit unit) {
            loadProfile();
        }

        public final void reload() {
            loadProfile();
        }

        /** Edit profile opens with the loaded user. */
        public final void editProfileEvent(Unit unit) {
            new ResultDispatcher2(ProfileViewModel.this, 23).accept(unit);
        }

        public final void addBankEvent(Unit unit) {
            // Emits right away, with no request.
            navigateEvent.f("ADD_BANK");
        }

        /** The package row: the ranks are asked for, and SuccessCallback 6 hands them to packageInfoEvent. */
        public final void profileCoverEvent(Unit unit) {
            String tag = BaseViewModel.Companion.generateRandomId();
            // Uses its own random tag and execute rather than request, and shares ResponseHandler
            // kind 5 with the profile load.
            execute(ApiClient.create(PackageApi.class, tag, 60L).getPackageInfo(), new SuccessCallback(ProfileViewModel.this, 6), new ResponseHandler(ProfileViewModel.this, 5), false, tag);
        }

        /** The username row: the username is shown (and may be copied). */
        public final void bankRemoveEvent(Unit unit) {
            new ConsumerDispatcher(ProfileViewModel.this, 26).accept(unit);
        }

        /** A bank row's remove icon: the screen asks first. */
        public final void bankInfo(int index) {
            new ActionConsumer2(ProfileViewModel.this, 27).accept(index);
        }

        public final void confirmBankDeleteEvent(int index) {
            // Hands the row index on to ActionDispatcher kind 23.
            new ActionDispatcher(ProfileViewModel.this, 23).accept(index);
        }
    }

    /** The profile asked for again (ActionDispatcher5's refresh case). */
    public final void refresh() {
        fetchData();
    }
    public final EventSubject<GetPackageInfoCover> getPackageInfo() { return packageInfoEvent; }
    /**
     * Delegates to the base class's updateLoadState and returns its verdict on the list.
     */
    public final <T> boolean isListValid(java.util.ArrayList<T> data) { return updateLoadState(data); }
    /**
     * Same object as userEvent, which is already set when this initializer runs, so both names
     * refer to one subject.
     */
    public final EventSubject<User> openEditProfile = userEvent;
    /**
     * Returns countEvent under this name.
     */
    public final EventSubject<Integer> getSelectedIndex() { return countEvent; }
}
