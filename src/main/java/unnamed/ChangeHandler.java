/*
 * View model for a bank account form. It keeps the selected bank name, the account number, the
 * account name, their validation results and the bank option list as observable subjects. It fills
 * the option list from a withdrawal master data request. loadBankOptions publishes two parallel
 * lists, the options and their names, so index i picked from the name list maps to index i of the
 * option list. The screen name also serves as the request tag returned by getRequestTag.
 */
package unnamed;

import android.app.Application;

import com.evneren.star4d.base.SpinnerModel;
import com.evneren.star4d.server.response.BankOption;
import com.evneren.star4d.util.ValidateModel;

import java.util.ArrayList;

import kotlin.Unit;

public final class ChangeHandler extends BaseViewModel {

    public final ApiRepository repository2;
    public final PreferenceStore preferences;
    public final ResultDispatcher config;
    public final String screenName;

    public final ValueSubject<String> bankName;

    public final ValueSubject<String> accountNumber;

    public final ValueSubject<String> accountName;

    public final ValueSubject<ValidateModel> bankValidation;

    public final ValueSubject<ValidateModel> accountValidation;

    public final ValueSubject<ValidateModel> nameValidation;

    public final ValueSubject<ArrayList<BankOption>> bankOptions;

    public final ValueSubject<ArrayList<String>> bankNames;

    public final ValueSubject<Integer> selectedIndex;

    public final EventSubject<SpinnerModel> spinnerEvents2;

    public ChangeHandler(Application application, ApiRepository repository, PreferenceStore preferences, ResultDispatcher handler) {
        super(application);
        // Null checks on each dependency: getClass throws NullPointerException before any field is
        // set.
        application.getClass();
        repository.getClass();
        preferences.getClass();
        handler.getClass();

        this.repository2 = repository;
        this.preferences = preferences;
        this.config = handler;

        this.screenName = "add_bank";

        // Only the bank name gets a starting value here, an empty string; every other subject
        // comes from createEmptySubject.
        this.bankName = new ValueSubject<>("");
        this.accountNumber = LiveDataFactory.createEmptySubject();
        this.accountName = LiveDataFactory.createEmptySubject();
        this.bankValidation = LiveDataFactory.createEmptySubject();
        this.accountValidation = LiveDataFactory.createEmptySubject();
        this.nameValidation = LiveDataFactory.createEmptySubject();
        this.bankOptions = LiveDataFactory.createEmptySubject();
        this.bankNames = LiveDataFactory.createEmptySubject();
        this.selectedIndex = LiveDataFactory.createEmptySubject();
        this.spinnerEvents2 = new EventSubject();
    }

    @Override
    public final String getRequestTag() {
        return this.screenName;
    }

    /** The form changed, so its state is checked again. */
    public final EventSubject<Unit> changeEvent = new EventSubject<>();

    public final ValueSubject<ArrayList<BankOption>> getBankOptionList() { return bankOptions; }

    public final ValueSubject<String> getSelectedBankName() { return bankName; }

    public final ValueSubject<Integer> getSelectedBankPosition() { return selectedIndex; }

    public final ValueSubject<ValidateModel> getBankNameError() { return bankValidation; }

    /** The banks to pick from: the withdrawal master data's bank options, and their names for the picker. */
    public final void loadBankOptions() {
        // A fresh random tag goes both to the API lookup and to request, so this call can be told
        // apart from this view model's other requests.
        String requestTag = generateRandomId();
        request(repository2.api(PaymentApi.class, requestTag).getWithdrawalMasterData(), response -> {
            ArrayList<BankOption> options = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            // When the response has no data, both lists stay empty, and the empty lists are still
            // pushed to the subjects.
            if (response.getData() != null) {
                for (BankOption option : response.getData().getBankOptions()) {
                    // A null entry is skipped in both lists at once, which keeps names and options
                    // aligned by index. For example, [A, null, B] yields options [A, B] and names
                    // [name of A, name of B].
                    if (option != null) {
                        options.add(option);
                        names.add(option.getName());
                    }
                }
            }
            bankOptions.onNext(options);
            bankNames.onNext(names);
            return Unit.INSTANCE;
        }, error -> {
            // Errors go to the base class handler with true as its second argument; the option and
            // name subjects get nothing pushed on failure.
            handleError(error, true);
            return Unit.INSTANCE;
        }, false, requestTag);
    }
    public final SignatureHelper signer = new SignatureHelper();
    public final ValueSubject<String> getInputRelay() { return accountNumber; }
    /**
     * Returns the same subject as getBankOptionList under a raw cast, so both getters observe one
     * list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"}) public final ValueSubject<ArrayList<Object>> getAdapter() { return (ValueSubject) bankOptions; }
}
