/*
 * One class serves several unrelated roles, chosen by the constructor and by which method is
 * called. The three Object fields are cast to a different type in each method. A method only works
 * on an instance built with matching objects; otherwise it throws ClassCastException. The
 * ViewPager2 constructor starts a repeating five-second timer whose ticks go to a TickHandler on
 * the main thread. The timer's disposable is kept in request and handed to the owner's DisposeBag.
 * The generic constructor simply stores three objects for the login callbacks, the provider or the
 * view binding role.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evneren.star4d.common.view.CustomGlassCardLayout;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginCallback implements Utility.GraphMeRequestWithCacheCallback, ViewBinding, Provider {
    public final Object target;
    public final Object request;
    public final Object extras;

    public FacebookLoginCallback(ViewPager2 source, ArrayList list, DisposeBag owner) {
        this.target = source;
        this.extras = list;
        Scheduler scheduler = Schedulers.io();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // These checks mirror the ones RxJava makes on its own interval factory.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Both the first delay and the period are 5000 ms, and Math.max clamps a negative value to
        // 0. Ticks are produced on the io scheduler and delivered on the Android main thread.
        // Errors go to RxJava's missing-error handler because no error consumer is supplied.
        this.request = new ObservableInterval(Math.max(0L, 5000L), Math.max(0L, 5000L), unit, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new TickHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        // Registering the subscription with the owner lets the owner stop the timer; otherwise it
        // keeps ticking for as long as the process lives.
        owner.getDisposables().add((Disposable) this.request);
    }

    @Override
    public final void onFailure(FacebookException exception) {
        GetTokenLoginMethodHandler handler = (GetTokenLoginMethodHandler) this.target;
        // A null exception gives a null error message instead of a NullPointerException.
        handler.getLoginClient().completeAndValidate(LoginClient.Result.Companion.createErrorResult(handler.getLoginClient().getPendingRequest(), "Caught exception", exception == null ? null : exception.getMessage(), null));
    }

    @Override
    public final void onSuccess(JSONObject result) {
        Bundle extras = (Bundle) this.extras;
        GetTokenLoginMethodHandler handler = (GetTokenLoginMethodHandler) this.target;
        try {
            // A null result stores a null user id. A result without "id" throws JSONException,
            // which becomes an error result below.
            extras.putString("com.facebook.platform.extra.USER_ID", result != null ? result.getString("id") : null);
            handler.complete((LoginClient.Request) this.request, extras);
        } catch (JSONException e) {
            handler.getLoginClient().completeAndValidate(LoginClient.Result.Companion.createErrorResult(handler.getLoginClient().getPendingRequest(), "Caught exception", e.getMessage(), null));
        }
    }

    @Override
    public final Object get() {
        // The providers are asked in a fixed order: target for the coroutine context, extras for
        // the source, request for the data store.
        return new SessionRepository((CoroutineContext) ((Provider) this.target).get(), (SessionSource) ((Provider) this.extras).get(), (SessionDataStore) ((Provider) this.request).get());
    }

    @Override
    public final View getRoot() {
        return (CustomGlassCardLayout) this.target;
    }

    public FacebookLoginCallback(Object target, Object extras, Object request) {
        this.target = target;
        this.extras = extras;
        this.request = request;
    }
}
