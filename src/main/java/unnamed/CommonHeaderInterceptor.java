/*
 * Adds a shared set of headers to each outgoing OkHttp request: form content type, JSON accept, a
 * bearer token when the stored user has a non-blank access token, the stored language, and a
 * currency code. The session values are read from the lazily created preference store on every
 * request, and the rebuilt request is then forwarded down the chain.
 */
package unnamed;

import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.UserCover;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CommonHeaderInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Lazy<PreferenceStore> sessionManagerLazy = ApiClient.apiLazy;
        UserCover userCover = sessionManagerLazy.getValue().getUserInfo();
        String accessToken = userCover != null ? userCover.getAccessToken() : null;
        if (accessToken == null) {
            accessToken = "";
        }
        // addHeader appends rather than replaces, so a Content-Type or Accept already on the
        // request stays alongside these values.
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Accept", "application/json");
        // A missing token becomes the empty string. The Bearer header is sent only when
        // StringsKt.isBlank returns false.
        if (!StringsKt.isBlank(accessToken)) {
            builder.addHeader("Authorization", "Bearer ".concat(accessToken));
        }
        builder.addHeader("lang", sessionManagerLazy.getValue().getLanguage());
        Currency selectedCurrency = sessionManagerLazy.getValue().getCurrency();
        String currency = selectedCurrency != null ? selectedCurrency.getCurrency() : null;
        // An absent currency or an empty code falls back to "MYR"; a code made only of spaces is
        // sent as it is.
        if (currency == null || currency.length() == 0) {
            currency = "MYR";
        }
        builder.addHeader("cur", currency);
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
