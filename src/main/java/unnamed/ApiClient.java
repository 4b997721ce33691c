/*
 * Builds Retrofit service proxies for a backend whose base URL and API version sit in two shared
 * static subjects. applyRemoteConfig overwrites both from a RemoteConfigModel, and createService
 * reads them on every call. A service built before a config is applied keeps the URL it was built
 * with. Each service gets its own Gson and OkHttpClient, carrying the caller's token and timeout.
 * A PreferenceStore is resolved lazily from Koin through an instance of this class, which is used
 * only as a KoinComponent.
 */
package unnamed;

import com.evneren.star4d.common.model.Num;
import com.evneren.star4d.common.model.NumAdapter;
import com.evneren.star4d.server.remote_config.ApiVersion;
import com.evneren.star4d.server.remote_config.Domain;
import com.evneren.star4d.server.remote_config.Protocols;
import com.evneren.star4d.server.remote_config.RemoteConfigModel;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.mp.KoinPlatformTools;

public final class ApiClient implements KoinComponent {
    /**
     * Resolved on first access, not when the class loads. ApiClient is not a KoinScopeComponent,
     * so the lookup always goes to Koin's root scope.
     */
    public static final Lazy<PreferenceStore> apiLazy;

    /**
     * Read together with apiVersion by createService to form the base URL, and replaced by
     * applyRemoteConfig.
     */
    public static final ValueSubject<String> baseUrl;
    public static final ValueSubject<String> apiVersion;

    static {
        ApiClient component = new ApiClient();
        apiLazy = LazyKt.lazy(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new Function0<PreferenceStore>() {
                    @Override
                    public final PreferenceStore invoke() {
                        KoinComponent koinComponent = component;
                        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope()
                                : koinComponent.getKoin().getScopeRegistry().getRootScope())
                                .get(KotlinClasses.of(PreferenceStore.class), null, null);
                    }
                }
        );
        baseUrl = new ValueSubject<>("https://app-backend.example/");
        apiVersion = new ValueSubject<>("v1.0.0");
    }

    /**
     * The global Koin container, as KoinComponent's default gives it to Kotlin classes.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public static <T> T createService(Class<T> clazz, String token, long timeoutInSec) {
        // A null token throws NullPointerException before anything is built.
        Objects.requireNonNull(token);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // For base B and version V the Retrofit base becomes B + "api/" + V + "/". B needs its own
        // trailing slash for the parts to join, and the final slash is required because Retrofit
        // rejects a base URL that does not end in one.
        retrofitBuilder.baseUrl((String) baseUrl.getValue() + "api/" + (String) apiVersion.getValue() + "/");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Num.class, new NumAdapter());
        // IDENTITY maps field names one to one onto JSON keys. Lenient parsing also accepts
        // loosely formed JSON, such as unquoted names.
        FieldNamingPolicy policy = FieldNamingPolicy.IDENTITY;
        Objects.requireNonNull(policy);
        gsonBuilder.setFieldNamingPolicy(policy);
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

        // OkHttp runs application interceptors in the order they were added on the way out and in
        // reverse on the way back. Common headers are therefore applied before the token, and
        // ResponseInterceptor sees the response after the logger.
        clientBuilder.addInterceptor(new CommonHeaderInterceptor());

        clientBuilder.addInterceptor(new TokenInterceptor(token));

        clientBuilder.addInterceptor(new ResponseInterceptor());

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // At level NONE the logger passes traffic through without writing anything.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        clientBuilder.addInterceptor(logger);

        TimeUnit unit = TimeUnit.SECONDS;
        unit.getClass();
        // The same timeoutInSec value bounds connecting, writing and reading separately; in
        // OkHttp, zero means no timeout.
        clientBuilder.connectTimeout(timeoutInSec, unit);
        unit.getClass();
        clientBuilder.writeTimeout(timeoutInSec, unit);
        unit.getClass();
        clientBuilder.readTimeout(timeoutInSec, unit);

        retrofitBuilder.client(clientBuilder.build());

        Retrofit retrofit = retrofitBuilder.build();
        // Every call builds a new Gson, OkHttpClient and Retrofit, so nothing is shared between
        // the services returned here.
        return (T) retrofit.create(clazz);
    }

    /**
     * Gives the same result as createService with the same arguments.
     */
    public static <T> T create(Class<T> clazz, String token, long timeoutInSec) {
        return createService(clazz, token, timeoutInSec);
    }

    /**
     * The base URL is protocol text directly followed by domain text, so protocol "P" and domain
     * "D" give "PD". A null protocols, domain or apiVersion section puts the text null into the
     * stored value, because StringBuilder.append and String.valueOf render a null reference that
     * way.
     */
    public static void applyRemoteConfig(RemoteConfigModel remoteConfigModel) {
        Objects.requireNonNull(remoteConfigModel);
        StringBuilder stringBuilder = new StringBuilder();
        Protocols protocols = remoteConfigModel.getProtocols();
        stringBuilder.append(protocols != null ? protocols.getNormal() : null);
        Domain domain = remoteConfigModel.getDomain();
        String url = stringBuilder.append(domain != null ? domain.getNormal() : null).toString();
        baseUrl.setValue(url);
        ApiVersion apiVersionObj = remoteConfigModel.getApiVersion();
        String _apiVersion = String.valueOf(apiVersionObj != null ? apiVersionObj.getNormal() : null);
        apiVersion.setValue(_apiVersion);
    }
}
