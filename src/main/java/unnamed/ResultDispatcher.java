package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.evneren.star4d.base.SpinnerOutputModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Publishes request results as pairs of key and Intent.
 */
public final class ResultDispatcher {

    public final EventSubject<Pair<String, Intent>> results;

    public ResultDispatcher() {
        this.results = new EventSubject<>();
    }

    public final EventSubject<Pair<String, Intent>> getUpdates() {
        return results;
    }

    /** The posted results, under the names the screens' view models subscribe by. */
    public final EventSubject<Pair<String, Intent>> getEvents() {
        return results;
    }

    /** The results as they are posted (results under the name the view models use). */
    public final EventSubject<Pair<String, Intent>> getSignal() {
        return results;
    }

    public final EventSubject<Pair<String, Intent>> getEventSubject() {
        return results;
    }

    public final EventSubject<Pair<String, Intent>> getSubject() {
        return results;
    }

    /** Each change of the app's language. */
    public final Observable<Unit> getLanguageObservable() {
        return results.filter(result -> "LANGUAGE_CHANGED".equals(result.getFirst())).map(result -> Unit.INSTANCE);
    }

    public final Observable<Unit> getLanguage_key() {
        return getLanguageObservable();
    }

    /**
     * A null setup posts a null Intent, so subscribers must accept a null result.
     */
    public final void post(String request, Function1<? super Intent, Unit> setup) {
        Intent result = null;
        if (setup != null) {
            result = new Intent();
            setup.invoke(result);
        }
        Pair<String, Intent> pair = new Pair<>(request, result);
        results.emit(pair);
    }

    /**
     * The items picked in the picker screen: each "SPINNER_SELECTION" result's SpinnerOutputModel
     * (under "OBJECT"); results without one are skipped.
     */
    public final Observable<SpinnerOutputModel> getSelected() {
        return results
                .filter(pair -> "SPINNER_SELECTION".equals(pair.getFirst()) && selectionOf(pair.getSecond()) != null)
                .map(pair -> selectionOf(pair.getSecond()));
    }

    @SuppressWarnings("deprecation")
    private static SpinnerOutputModel selectionOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcelable extra = Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra("OBJECT", SpinnerOutputModel.class)
                : intent.getParcelableExtra("OBJECT");
        return extra instanceof SpinnerOutputModel ? (SpinnerOutputModel) extra : null;
    }

    /** The user's login state as it changes: true after a login, false after a logout. */
    public final Observable<Boolean> getLoginState() {
        return results.filter(result -> "LOGIN_SUCCESS".equals(result.getFirst()) || "LOGOUT".equals(result.getFirst()))
                .map(result -> "LOGIN_SUCCESS".equals(result.getFirst()));
    }
}
