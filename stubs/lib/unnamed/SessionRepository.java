/*
 * Stand-in for the Firebase Sessions repository (Firebase is not served): what FacebookLoginCallback's
 * factory role builds from its providers. It holds the context it runs in, where sessions come
 * from and where they are kept.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionRepository {
    public final CoroutineContext backgroundContext;
    public final SessionSource source;
    public final SessionDataStore store;

    public SessionRepository(CoroutineContext backgroundContext, SessionSource source, SessionDataStore store) {
        this.backgroundContext = backgroundContext;
        this.source = source;
        this.store = store;
    }
}
