package unnamed;

import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.UserCover;

import kotlin.text.StringsKt;

/**
 * Adds content type, accept, auth, language and currency headers to every outgoing request.
 */
public final class CommonHeaderInterceptor implements RequestInterceptor {
    @Override // unnamed.RequestInterceptor
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request;
        HttpRequest.Builder builder = request.newBuilder();
        LazyValue sessionManagerLazy = ServiceLocator.sessionManagerLazy;
        // Session values are read on each request, so a login or settings change affects the next
        // request.
        UserCover userCover = ((SessionManager) sessionManagerLazy.getValue()).getUserCover();
        String accessToken = userCover != null ? userCover.getAccessToken() : null;
        if (accessToken == null) {
            accessToken = "";
        }
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Accept", "application/json");
        // A missing token becomes the empty string. The Bearer header is sent only when
        // StringsKt.y returns false.
        if (!StringsKt.y(accessToken)) {
            builder.addHeader("Authorization", "Bearer ".concat(accessToken));
        }
        builder.addHeader("lang", ((SessionManager) sessionManagerLazy.getValue()).getLanguage());
        Currency selectedCurrency = ((SessionManager) sessionManagerLazy.getValue()).getCurrency();
        String currency = selectedCurrency != null ? selectedCurrency.getCurrency() : null;
        // Falls back to MYR when no currency is set or it is empty.
        if (currency == null || currency.length() == 0) {
            currency = "MYR";
        }
        builder.addHeader("cur", currency);
        builder.method(request.method, request.body);
        return chain.proceed(new HttpRequest(builder));
    }
}
