/*
 * Implementers react separately to new content and to its removal.
 */
package unnamed;

/**
 * Told when the content it watches was loaded again or cleared.
 */
public interface ReloadListener {
    void notifyReloaded();

    void notifyCleared();
}
