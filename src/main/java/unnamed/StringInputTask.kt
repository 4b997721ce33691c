/*
 * A suspend function value whose invoke ignores its scope and calls signInWithGoogle on the host
 * with the stored server client id. It returns once that call returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Google sign-in with the given server client id, run in the login screen's scope. */
class StringInputTask(
    val fragment: GoogleSignInHost,
    val serverClientId: String,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.signInWithGoogle(serverClientId)
    }
}
