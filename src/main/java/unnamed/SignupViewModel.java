/*
 * Backs an add-member form: it loads the affiliate groups, holds the typed name, mobile, password
 * and chosen group in value subjects, and revalidates a field and the save button state on every
 * change. A save revalidates all four fields and sends an AddAffiliateMemberParam only when all
 * are filled. It then emits success events, or copies the server's first error per field back onto
 * the form. Many fields are aliases of one subject, so the screen may bind either name and see the
 * same values.
 */
package unnamed;

import android.app.Application;

import com.evneren.star4d.R;
import com.evneren.star4d.base.SpinnerModel;
import com.evneren.star4d.base.SpinnerOutputModel;
import com.evneren.star4d.server.body.AddAffiliateMemberParam;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.GeneralError;
import com.evneren.star4d.server.response.GetAffiliateGroupData;
import com.evneren.star4d.util.ValidateModel;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public final class SignupViewModel extends BaseViewModel {
    public final ApiRepository repository3;
    public final PreferenceStore preferenceStore;
    public final HistoryConfig analytics;
    /**
     * Returned as the request tag by getRequestTag.
     */
    public final String screenName = "add_new_member";

    public final ValueSubject<Currency> currencies = LiveDataFactory.createEmptySubject();

    public final ValueSubject<ArrayList<GetAffiliateGroupData>> affiliateGroups = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> memberId = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> memberName = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> password = LiveDataFactory.createEmptySubject();
    /**
     * Starts with a placeholder rather than empty; whether a group counts as chosen depends only
     * on NumFields.groupId returning non-null for the held value.
     */
    public final ValueSubject<GetAffiliateGroupData> selectedGroup = new ValueSubject<>(NumFields.placeholderGroup());

    public final ValueSubject<ValidateModel> usernameValidation = LiveDataFactory.createEmptySubject();
    public final ValueSubject<ValidateModel> passwordValidation = LiveDataFactory.createEmptySubject();
    public final ValueSubject<ValidateModel> emailValidation = LiveDataFactory.createEmptySubject();
    public final ValueSubject<ValidateModel> phoneValidation = LiveDataFactory.createEmptySubject();
    public final EventSubject<SpinnerModel> spinnerOptions = spinnerEvents;

    // The form's outputs under the names the screen and the handlers read
    public final ValueSubject<ValidateModel> nameError = usernameValidation;
    /**
     * Same object as nameError and usernameValidation, so an emit through one reaches observers of
     * all three.
     */
    public final ValueSubject<ValidateModel> validationEvent = usernameValidation;
    public final ValueSubject<ValidateModel> mobileError = phoneValidation;
    public final ValueSubject<ValidateModel> passwordError = passwordValidation;
    public final ValueSubject<ValidateModel> affiliateGroupError = LiveDataFactory.createEmptySubject();
    public final ValueSubject<String> affiliateGroupName = LiveDataFactory.createEmptySubject();
    /**
     * Starts disabled until updateSaveButton finds every field filled.
     */
    public final ValueSubject<Boolean> saveButtonEnabled = new ValueSubject<>(false);
    public final ValueSubject<ArrayList<GetAffiliateGroupData>> affiliateGroupList = affiliateGroups;
    public final ValueSubject<Currency> currencyEvent = currencies;
    public final ValueSubject<Integer> errorMessageRes = errorMessageId;
    /** The groups could not be loaded: the screen has nothing to offer. */
    public final EventSubject<Unit> finishEvent = new EventSubject<>();
    public final EventSubject<Unit> memberAdded = new EventSubject<>();
    public final EventSubject<String> successMessage = new EventSubject<>();
    /** The picker's answers ("SPINNER_SELECTION"). */
    public final ResultDispatcher groupPicker = KoinJavaComponent.get(ResultDispatcher.class);

    public SignupViewModel(Application application, ApiRepository repository3, PreferenceStore preferenceStore, HistoryConfig analytics) {
        super(application);

        this.repository3 = repository3;
        this.preferenceStore = preferenceStore;
        this.analytics = analytics;
    }

    @Override
    public final String getRequestTag() {
        return screenName;
    }

    /**
     * Each load makes a new random tag and passes it both to the created API client and to the
     * subscription, tying that request to one tag; the two consumers built with this view model
     * receive the groups or the failure.
     */
    public final void loadAddMemberData() {
        loadingState.emit(LoadingState.LOADING);
        String requestTag = generateRandomId();

        subscribeWithError(((AffiliateApi) ApiClient.create(AffiliateApi.class, requestTag, 60L)).listAffiliateGroups(),
                new AffiliateGroupsConsumer(this, 0),
                new AffiliateGroupsErrorConsumer(this, 0),
                false,
                requestTag
        );
    }

    /**
     * Same load as on creation and refresh.
     */
    public final void fetchData() {
        loadAddMemberData();
    }

    public final void onScreenCreated() {
        loadAddMemberData();
    }

    /**
     * Only recomputes the save button; nothing is reloaded on resume.
     */
    public final void onScreenResumed() {
        updateSaveButton();
    }

    /** A retry after a failed load. */
    public final void onScreenRefreshed() {
        loadAddMemberData();
    }

    public final void onNameChanged(CharSequence text) {
        // Trimmed before storing, so input of only spaces becomes "" and fails the check with
        // name_is_required.
        memberName.emit(text.toString().trim());
        nameError.emit(required(memberName.current(), R.string.name_is_required));
        updateSaveButton();
    }

    public final void onMobileChanged(CharSequence text) {
        // The mobile field feeds memberId, also trimmed.
        memberId.emit(text.toString().trim());
        mobileError.emit(required(memberId.current(), R.string.phone_number_is_required));
        updateSaveButton();
    }

    public final void onPasswordChanged(CharSequence text) {
        // Not trimmed: a password of spaces counts as filled.
        password.emit(text.toString());
        passwordError.emit(required(password.current(), R.string.password_is_required));
        updateSaveButton();
    }

    /** Opens the group picker with the loaded groups' names. */
    public final void onAffiliateGroupClick() {
        new CallbackDispatcher(this, 0).accept(null);
    }

    /** A group picked in the picker: its name goes back to the field. */
    public final void onAffiliateGroupSelected(SpinnerOutputModel selection) {
        ArrayList<GetAffiliateGroupData> groups = affiliateGroups.current();
        int position = selection.getPositionSelected();
        // Ignores picks from other drop-down types, picks made before the groups have loaded, and
        // positions outside the list, for example position 3 when three groups are held.
        if (selection.getDropDownType() != PoolCategory.AFFILIATE_GROUP || groups == null || position < 0 || position >= groups.size()) {
            return;
        }
        GetAffiliateGroupData group = groups.get(position);
        selectedGroup.emit(group);
        // A group without a name shows as an empty field.
        affiliateGroupName.emit(group.getName() == null ? "" : group.getName());
        // A valid pick clears any earlier group error.
        affiliateGroupError.emit(new ValidateModel(ValidationStatus.SUCCESS, null, null));
        updateSaveButton();
    }

    /** Sends the member when every field is filled; otherwise marks the empty ones. */
    public final void onSaveClick() {
        // All four fields are marked before the fill check, so every empty one shows its error at
        // once, not only the first.
        nameError.emit(required(memberName.current(), R.string.name_is_required));
        mobileError.emit(required(memberId.current(), R.string.phone_number_is_required));
        passwordError.emit(required(password.current(), R.string.password_is_required));
        GetAffiliateGroupData group = selectedGroup.current();
        boolean hasGroup = group != null && NumFields.groupId(group) != null;
        affiliateGroupError.emit(hasGroup ? new ValidateModel(ValidationStatus.SUCCESS, null, null)
                : new ValidateModel(ValidationStatus.ERROR, null, R.string.affiliate_group_is_required));
        if (!isFormFilled()) {
            return;
        }
        // Reached only when isFormFilled passed, so group and its id are non-null here.
        AddAffiliateMemberParam param = new AddAffiliateMemberParam(memberId.current(), memberName.current(), password.current(), null, NumFields.groupId(group));
        loadingState.emit(LoadingState.DISPLAY_LOADING);
        String requestTag = generateRandomId();
        request(ApiClient.create(AffiliateApi.class, requestTag, 60L).addNewMember(param), result -> {
            // On success the loading state ends first, then the message (null becomes "") is sent,
            // then memberAdded fires.
            loadingState.emit(LoadingState.SUCCESS);
            successMessage.emit(result.getMessage() == null ? "" : result.getMessage());
            memberAdded.emit(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, error -> {
            // Field errors are copied only when handleError returns true; each field gets the
            // first server message as text instead of a resource id.
            if (handleError(error, true)) {
                GeneralError fields = error.getError();
                if (fields != null) {
                    firstError(fields.getName(), nameError);
                    firstError(fields.getMobile(), mobileError);
                    firstError(fields.getPassword(), passwordError);
                }
            }
            return Unit.INSTANCE;
        }, true, requestTag);
    }

    /**
     * Same rule as the save check: three non-empty strings and a group whose id is non-null.
     */
    private boolean isFormFilled() {
        GetAffiliateGroupData group = selectedGroup.current();
        return notEmpty(memberName.current()) && notEmpty(memberId.current()) && notEmpty(password.current())
                && group != null && NumFields.groupId(group) != null;
    }

    private void updateSaveButton() {
        saveButtonEnabled.emit(isFormFilled());
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Success carries no message; an error carries the given string resource.
     */
    private static ValidateModel required(String value, int messageRes) {
        return notEmpty(value) ? new ValidateModel(ValidationStatus.SUCCESS, null, null)
                : new ValidateModel(ValidationStatus.ERROR, null, messageRes);
    }

    private static void firstError(ArrayList<String> messages, ValueSubject<ValidateModel> field) {
        // A null or empty list leaves the field's current state untouched.
        if (messages != null && !messages.isEmpty()) {
            field.emit(new ValidateModel(ValidationStatus.ERROR, messages.get(0), null));
        }
    }

    /**
     * Further aliases of existing subjects: username and setEditFlag are both memberId, and
     * groupValidation and affiliateGroupValidation are both affiliateGroupError.
     */
    public final ValueSubject<String> fullName = memberName;
    public final ValueSubject<String> username = memberId;
    public final ValueSubject<ValidateModel> fullNameValidation = usernameValidation;
    public final ValueSubject<ValidateModel> groupValidation = affiliateGroupError;
    public final ValueSubject<ValidateModel> affiliateGroupValidation = affiliateGroupError;
    public final ValueSubject<ValidateModel> mobileValidation = phoneValidation;
    public final EventSubject<SpinnerModel> spinnerRelay = spinnerEvents;
    public final ValueSubject<String> setEditFlag = memberId;
}
