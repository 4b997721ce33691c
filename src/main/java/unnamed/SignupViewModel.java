package unnamed;

import android.app.Application;

import com.evneren.star4d.base.SpinnerModel;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.GetAffiliateGroupData;
import com.evneren.star4d.util.ValidateModel;

import java.util.ArrayList;

/**
 * Holds the add-member form state as subjects. Every subject here starts empty except
 * selectedGroup.
 */
public final class SignupViewModel extends BaseViewModel {
    public final AffiliateRepository repository3;
    public final PreferenceStore preferenceStore;
    public final HistoryConfig analytics;
    public final String screenName = "add_new_member";

    public final ValueSubject<Currency> currencies = LiveDataFactory.createEmptySubject();

    public final ValueSubject<ArrayList<GetAffiliateGroupData>> affiliateGroups = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> memberId = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> memberName = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> password = LiveDataFactory.createEmptySubject();
    /**
     * Starts with a placeholder group built from nulls and an empty string, so subscribers get a
     * value before any group is picked.
     */
    public final ValueSubject<GetAffiliateGroupData> selectedGroup = new ValueSubject<>(new GetAffiliateGroupData(null, "", null));

    public final ValueSubject<ValidateModel> usernameValidation = LiveDataFactory.createEmptySubject();
    public final ValueSubject<ValidateModel> passwordValidation = LiveDataFactory.createEmptySubject();
    public final ValueSubject<ValidateModel> emailValidation = LiveDataFactory.createEmptySubject();
    public final ValueSubject<ValidateModel> phoneValidation = LiveDataFactory.createEmptySubject();
    public final EventSubject<SpinnerModel> spinnerOptions = new EventSubject<>();

    public SignupViewModel(Application application, AffiliateRepository repository3, PreferenceStore preferenceStore, HistoryConfig analytics) {
        super(application);

        this.repository3 = repository3;
        this.preferenceStore = preferenceStore;
        this.analytics = analytics;
    }

    /**
     * Returns the fixed screen name, not the random tag generated for each request.
     */
    @Override
    public final String getRequestTag() {
        return screenName;
    }

    public final void loadAddMemberData() {
        // Loading is emitted before subscribing, so the UI shows progress for the whole request.
        loadingState.emit(LoadingState.LOADING);
        // A new tag is made for each call and passed to both the Retrofit client and
        // subscribeWithError, which ties this request to its handlers.
        String requestTag = generateRandomId();

        subscribeWithError(((AffiliateApi) RetrofitClient.create(AffiliateApi.class, requestTag, 60L)).getAffiliateGroups(),
                new AffiliateGroupsConsumer(this, 0),
                new AffiliateGroupsErrorConsumer(this, 0),
                false,
                requestTag
        );
    }
}
