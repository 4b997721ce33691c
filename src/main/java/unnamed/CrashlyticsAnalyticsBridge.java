/*
 * One class serves several callback roles through a single untyped target field, which each method
 * casts to the type it needs. The no-argument constructor stores a HashMap from app and token keys
 * to session event queues; addEvents fills those queues, countEvents sums them and getKeys exposes
 * their keys. The activity constructor serves the date-picker and dialog callbacks.
 * registerBreadcrumbHandler swaps in a handler, to which onEvent then forwards analytics events as
 * JSON breadcrumbs. Callers must use only the methods that match what target currently holds.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evneren.star4d.module.account.ui.activity.EditProfileActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashlyticsAnalyticsBridge implements MaterialPickerOnPositiveButtonClickListener<Long>, BreadcrumbSource, AnalyticsEventReceiver, ImageLoadListener {
    /**
     * Holds a HashMap, an activity or a BreadcrumbHandler, depending on the constructor used or on
     * a later registration.
     */
    public Object target;

    public CrashlyticsAnalyticsBridge() {
        target = new HashMap<>();
    }

    /**
     * Builds an object with a name field and a parameters object holding one entry per bundle key.
     * For example, name login with bundle key method set to email gives parameters
     * {"method":"email"}.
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

    /**
     * Formats the picked Long selection with pattern yyyy-MM-dd through AmountFormatter and posts
     * the text to the edit-profile activity's selected date.
     */
    @Override
    public void onPositiveButtonClick(Long time) {
        ((EditProfileActivity) target).getSelectedDate().post(AmountFormatter.format(time, "yyyy-MM-dd"));
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        // Storing the handler in target means onEvent forwards breadcrumbs only after this
        // registration has run.
        this.target = handler;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.target;
        if (handler != null) {
            try {
                // The "$A$:" prefix is put before the serialized JSON. If serialization fails, a
                // warning is logged and the event is dropped.
                handler.handleBreadcrumb("$A$:" + serializeEvent(bundle, name));
                return;
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
                return;
            }
        }
    }

    /**
     * Merges each key's events from the persisted batch into that key's queue, creating queues on
     * demand. A key whose queue cannot be created is skipped. A key whose event list comes back
     * null throws IllegalStateException.
     */
    public synchronized void addEvents(PersistedEvents batch) {
        if (batch == null) {
            return;
        }
        Set<AccessTokenAppIdPair> keys;
        // CrashShieldHandler guards each SDK call: an object already flagged as crashing, or a
        // call that throws, yields null instead of an exception.
        if (!CrashShieldHandler.isObjectCrashing(batch)) {
            try {
                keys = batch.keySet();
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, batch);
                keys = null;
            }
        } else {
            keys = null;
        }
        for (AccessTokenAppIdPair key : keys) {
            SessionEventsState queue = getOrCreateQueue(key);
            if (queue != null) {
                List<AppEvent> events;
                if (!CrashShieldHandler.isObjectCrashing(batch)) {
                    try {
                        events = batch.get(key);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, batch);
                        events = null;
                    }
                } else {
                    events = null;
                }
                if (events == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                for (AppEvent event : events) {
                    queue.addEvent(event);
                }
            }
        }
    }

    /**
     * Sums the accumulated event counts over all queues, locking each queue while it is read. A
     * queue that CrashShieldHandler has flagged, or whose call throws, counts as 0.
     */
    public synchronized int countEvents() {
        int count = 0;
        for (SessionEventsState queue : ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).values()) {
            int size;
            synchronized (queue) {
                if (!CrashShieldHandler.isObjectCrashing(queue)) {
                    try {
                        size = queue.getAccumulatedEventCount();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, queue);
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
     * Returns the stored queue, or builds one from the app context's attribution identifiers and
     * anonymous device GUID. If the identifiers are null, it returns null and stores nothing. The
     * put also runs for an existing queue, storing the same value again.
     */
    public synchronized SessionEventsState getOrCreateQueue(AccessTokenAppIdPair key) {
        SessionEventsState queue = ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).get(key);
        if (queue == null) {
            Context context = FacebookSdk.getApplicationContext();
            AttributionIdentifiers ids = AttributionIdentifiers.Companion.getAttributionIdentifiers(context);
            if (ids != null) {
                queue = new SessionEventsState(ids, AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context));
            } else {
                queue = null;
            }
        }
        if (queue == null) {
            return null;
        }
        ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).put(key, queue);
        return queue;
    }

    /**
     * Posts Unit to the order-detail activity's confirm event, so target must hold that activity.
     */
    @Override
    public void onPositiveClick() {
        ((OrderDetailActivity) target).confirmEvent.post(Unit.INSTANCE);
    }

    /**
     * Returns the HashMap's live key-set view, so queues created later appear in it.
     */
    public synchronized Set getKeys() {
        return ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).keySet();
    }

    /**
     * A negative click does nothing.
     */
    @Override
    public void onNegativeClick() {}

    /**
     * Stores the activity in target for the date-picker and dialog callbacks that cast it.
     */
    public CrashlyticsAnalyticsBridge(BaseActivity activity) {
        target = activity;
    }

    /**
     * Leaves target null, so onEvent forwards nothing; the map-based methods need the no-argument
     * constructor.
     */
    public CrashlyticsAnalyticsBridge(int variant) {}
}
