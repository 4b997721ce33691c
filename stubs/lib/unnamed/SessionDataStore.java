/*
 * Stand-in for the Firebase Sessions type that keeps the current session (Firebase is not
 * served). FacebookLoginCallback's factory role names it as the repository's store; nothing asks
 * it for anything.
 */
package unnamed;

public interface SessionDataStore {
}
