/*
 * Stand-in for Google's transport runtime (com.google.android.datatransport:transport-runtime),
 * which the registry does not serve: the guard under which the uploader's store work runs.
 */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** Work that runs while the guard is held. */
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}
