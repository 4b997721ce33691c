/*
 * Holds one target object behind three interfaces, and each interface method casts target to the
 * type it needs. A holder therefore only works for the methods that match what it was built with.
 * The no-argument constructor stores the Facebook SDK's access-token SharedPreferences. The other
 * constructor stores any object, and get returns that object unchanged.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import kotlin.Unit;

public final class EventLoggerHolder implements EventLogger, CurrencyListener, TypedProvider {
    public final Object target;

    public EventLoggerHolder() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        this.target = sharedPreferences;
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnector) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void notifyCurrencyChanged() {
        ((CurrencyActivity) this.target).eventTrigger.setValue(Unit.INSTANCE);
    }

    @Override
    public Object get() {
        return this.target;
    }

    public void onReset() {
    }

    public EventLoggerHolder(Object obj) {
        this.target = obj;
    }
}
