/*
 * Stand-in for Google's transport runtime (com.google.android.datatransport:transport-runtime),
 * which the registry does not serve: the uploader, as far as its merged callbacks read it (the
 * store that counts dropped events).
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
