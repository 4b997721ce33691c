package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evneren.star4d.module.account.ui.activity.EditProfileActivity;
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashlyticsAnalyticsBridge implements DateSelectionListener, BreadcrumbSource, AnalyticsEventListener, ActionCallback {
    /**
     * Its type depends on the constructor: a map of queues, a registered BreadcrumbHandler, an
     * activity, or null. Each method casts to the type it expects, so calling one on the wrong
     * kind throws ClassCastException.
     */
    public Object target;

    public CrashlyticsAnalyticsBridge() {
        target = new HashMap<>();
    }

    /**
     * Produces {"name": name, "parameters": {...}}, with one entry per bundle key.
     */
    public static String serializeEvent(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void onDateSelected(long time) {
        ((EditProfileActivity) target).selectedDate.post(DateFormatter.format(time, "yyyy-MM-dd"));
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onEvent(Bundle bundle, String name) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.target;
        if (handler != null) {
            try {
                // The breadcrumb is the serialized event prefixed with "$A$:"; no handler
                // registered means the event is dropped.
                handler.handleBreadcrumb("$A$:" + serializeEvent(bundle, name));
                return;
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
                return;
            }
        }
    }

    public synchronized void addEvents(EventBatch batch) {
        if (batch == null) {
            return;
        }
        Set<AppKey> keys;
        if (!CrashShield.disabledObjects.contains(batch)) {
            try {
                keys = batch.events.keySet();
            } catch (Throwable e) {
                CrashShield.handle(batch, e);
                keys = null;
            }
        } else {
            keys = null;
        }
        for (AppKey key : keys) {
            EventQueue queue = getOrCreateQueue(key);
            // Keys with no queue (no attribution ids) are skipped, so their events are discarded.
            if (queue != null) {
                List<LoggedEvent> events;
                if (!CrashShield.disabledObjects.contains(batch)) {
                    try {
                        events = batch.events.get(key);
                    } catch (Throwable e) {
                        CrashShield.handle(batch, e);
                        events = null;
                    }
                } else {
                    events = null;
                }
                // A key present in the batch must map to an event list.
                if (events == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                for (LoggedEvent event : events) {
                    queue.add(event);
                }
            }
        }
    }

    /**
     * Each size is read under that queue's own lock; a disabled or failing queue counts as 0.
     */
    public synchronized int countEvents() {
        int count = 0;
        for (EventQueue queue : ((HashMap<AppKey, EventQueue>) target).values()) {
            int size;
            synchronized (queue) {
                if (!CrashShield.disabledObjects.contains(queue)) {
                    try {
                        size = queue.events.size();
                    } catch (Throwable e) {
                        CrashShield.handle(queue, e);
                        size = 0;
                    }
                } else {
                    size = 0;
                }
            }
            count += size;
        }
        return count;
    }

    /**
     * Returns null, caching nothing, when no attribution ids are available; otherwise the queue is
     * stored under key, even if it already existed.
     */
    public synchronized EventQueue getOrCreateQueue(AppKey key) {
        EventQueue queue = ((HashMap<AppKey, EventQueue>) target).get(key);
        if (queue == null) {
            Context context = AppContext.getApplicationContext();
            AttributionIds ids = ((AttributionIds.Companion) null).fromContext(context);
            if (ids != null) {
                queue = new EventQueue(ids, AppIdentity.anonymousId(context));
            } else {
                queue = null;
            }
        }
        if (queue == null) {
            return null;
        }
        ((HashMap<AppKey, EventQueue>) target).put(key, queue);
        return queue;
    }

    @Override
    public void onAction() {
        ((OrderDetailActivity) target).confirmEvent.post(Unit.INSTANCE);
    }

    /**
     * Returns the map's live key view, not a copy, so later puts show through.
     */
    public synchronized Set getKeys() {
        return ((HashMap<AppKey, EventQueue>) target).keySet();
    }

    @Override
    public void onDismiss() {}

    public CrashlyticsAnalyticsBridge(BaseActivity activity) {
        target = activity;
    }

    /**
     * Leaves target null.
     */
    public CrashlyticsAnalyticsBridge(int variant) {}
}
