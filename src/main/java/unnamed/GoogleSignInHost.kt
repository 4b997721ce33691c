/*
 * Contract for screens that run Google sign-in; being a suspend function, it can be called only
 * from a coroutine.
 */
package unnamed

/** A screen that signs in with Google for the given server client id. */
interface GoogleSignInHost {
    suspend fun signInWithGoogle(serverClientId: String)
}
