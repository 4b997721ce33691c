/*
 * Stand-in for Play Integrity's factory of its service handle (Play Integrity is not served).
 * SwitchHelper implements it; each call builds a new handle.
 */
package unnamed;

public interface IntegrityServiceProvider {
    Object provide();
}
