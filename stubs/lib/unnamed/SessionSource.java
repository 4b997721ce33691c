/*
 * Stand-in for the Firebase Sessions type that supplies the app's session events (Firebase is not
 * served). FacebookLoginCallback's factory role names it as the repository's source; nothing asks
 * it for anything.
 */
package unnamed;

public interface SessionSource {
}
