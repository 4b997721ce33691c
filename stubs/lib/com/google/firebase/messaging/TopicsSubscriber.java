/*
 * Stand-in for the topic subscriber of Firebase Cloud Messaging (firebase-messaging, which the
 * registry does not serve): the topic operations waiting to be sent, and the sync that sends them.
 * No server is reached; a sync hands the waiting operations off by emptying the queue.
 */
package com.google.firebase.messaging;

import java.util.ArrayDeque;

public final class TopicsSubscriber {
    /** Topic operations ("S!topic" to subscribe, "U!topic" to unsubscribe) not yet sent. */
    public final ArrayDeque<String> store = new ArrayDeque<>();

    /** Whether a sync is scheduled or running. */
    public boolean scheduled;

    /** Schedules a sync after delaySeconds; the stand-in runs it at once. */
    public synchronized void scheduleSync(long delaySeconds) {
        scheduled = true;
        store.clear();
        scheduled = false;
    }
}
