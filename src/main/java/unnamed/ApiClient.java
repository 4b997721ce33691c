package unnamed;

import com.evneren.star4d.common.model.NumAdapter;
import com.evneren.star4d.server.remote_config.ApiVersion;
import com.evneren.star4d.server.remote_config.Domain;
import com.evneren.star4d.server.remote_config.Protocols;
import com.evneren.star4d.server.remote_config.RemoteConfigModel;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.mp.KoinPlatformTools;

/**
 * Builds API services and holds the base URL and API version, which remote config can replace at
 * runtime.
 */
public final class ApiClient implements KoinComponent {
    public static final LazyValue apiLazy;

    public static final ValueSubject<String> baseUrl;
    public static final ValueSubject<String> apiVersion;

    static {
        // The class is its own Koin component so the lazy preference lookup can resolve from its
        // scope.
        ApiClient component = new ApiClient();
        apiLazy = LazyFactory.create(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new Function0<PreferenceStore>() {
                    @Override
                    public final PreferenceStore invoke() {
                        KoinComponent koinComponent = component;
                        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope()
                                : koinComponent.getKoin().getScopeRegistry().getRootScope())
                                .get(ClassReferences.of(PreferenceStore.class), null, null);
                    }
                }
        );
        baseUrl = new ValueSubject<>("https://app-backend.example/");
        apiVersion = new ValueSubject<>("v1.0.0");
    }

    /**
     * Each call builds a fresh client; values set before the call are the ones used.
     */
    public static <T> T createService(Class<T> clazz, String token, long timeoutInSec) {
        Objects.requireNonNull(token);
        RestClient.Builder retrofitBuilder = new RestClient.Builder();
        retrofitBuilder.baseUrl((String) baseUrl.getValue() + "api/" + (String) apiVersion.getValue() + "/");
        GsonSettings gsonBuilder = new GsonSettings();
        gsonBuilder.registerTypeAdapter(new NumAdapter());
        FieldPolicy policy = FieldPolicy.STANDARD;
        Objects.requireNonNull(policy);
        gsonBuilder.fieldPolicy = policy;
        gsonBuilder.configureDefaults();
        gsonBuilder.enabled = true;
        Gson gson = new Gson(gsonBuilder);
        JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
        retrofitBuilder.converterFactories.add(converterFactory);
        CallAdapterFactory callAdapterFactory = new CallAdapterFactory();
        retrofitBuilder.callAdapterFactories.add(callAdapterFactory);

        HttpClient.Builder clientBuilder = new HttpClient().newBuilder();

        clientBuilder.interceptors.add(new RequestInterceptor());

        // Each service gets its own token interceptor, so a changed token needs a new service.
        clientBuilder.interceptors.add(new TokenInterceptor(token));

        clientBuilder.interceptors.add(new ResponseInterceptor());

        LoggingInterceptor logger = new LoggingInterceptor(LoggingInterceptor.Logger.DEFAULT);
        // Logging level NONE means no request or response bodies are logged.
        logger.level = LoggingInterceptor.Level.NONE;
        clientBuilder.interceptors.add(logger);

        TimeUnit unit = TimeUnit.SECONDS;
        unit.getClass();
        // The same seconds value applies to connect, write and read timeouts.
        clientBuilder.connectTimeout = Durations.toTimeout(timeoutInSec);
        unit.getClass();
        clientBuilder.writeTimeout = Durations.toTimeout(timeoutInSec);
        unit.getClass();
        clientBuilder.readTimeout = Durations.toTimeout(timeoutInSec);

        retrofitBuilder.client = new HttpClient(clientBuilder);

        RestClient retrofit = retrofitBuilder.build();
        return (T) retrofit.create(clazz);
    }

    /**
     * A missing protocol or domain is appended as the text "null", producing an unusable base URL.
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
        // String.valueOf turns a missing version into "null" instead of throwing.
        String _apiVersion = String.valueOf(apiVersionObj != null ? apiVersionObj.getNormal() : null);
        apiVersion.setValue(_apiVersion);
    }
}
