/*
 * Stand-in for Google's transport runtime (com.google.android.datatransport:transport-runtime),
 * which the registry does not serve: where the uploader counts the log events it had to drop.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);
}
