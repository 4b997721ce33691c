package unnamed;

import io.reactivex.rxjava3.core.Observable;

import android.content.Intent;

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

    /** The posted results, under the names the screens' view models subscribe by. */
    public final EventSubject<Pair<String, Intent>> getEvents() {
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
}
