/*
 * Stand-in for Facebook's log-in service and its Graph API, which the host cannot reach. The
 * manifest names it before the Facebook SDK's own FacebookInitProvider: it gives the real SDK a
 * stand-in application and points it at a small HTTPS server of its own on 127.0.0.1 (a
 * self-signed certificate that this process trusts, reached through Android's own HTTPS handler,
 * as on a device). The SDK's web log-in page, which the host's WebView does not load, answers
 * with the account named by the system property "facebook.account" ("id|Display Name"), or as
 * cancelled when none is set; Graph's /me gives that account's id and name for its token, and the
 * SDK's other Graph calls get an empty object.
 */
package standin.signin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.android.okhttp.HttpsHandler;
import com.facebook.FacebookSdk;
import com.facebook.internal.WebDialog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class FacebookAccountProvider extends ContentProvider {

    private static final char[] PASSWORD = "standin".toCharArray();

    /** The signed-in accounts (id, name) by the access token each was given. */
    private static final Map<String, String[]> accounts = new ConcurrentHashMap<>();

    private static HttpsServer server;

    private static SSLContext tls;

    @Override
    public boolean onCreate() {
        try {
            start();
        } catch (Exception e) {
            throw new IllegalStateException("Facebook stand-in", e);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        FacebookSdk.setApplicationId("standin");
        FacebookSdk.setClientToken("standin");
        // The SDK asks https://graph.<domain> and https://m.<domain>: as a URL's user part, both
        // go to this server.
        FacebookSdk.setFacebookDomain("standin@127.0.0.1:" + server.getAddress().getPort());
        WebDialog.setInitCallback(webView -> new Handler(Looper.getMainLooper()).post(() -> logIn(webView)));
        return true;
    }

    /** The log-in page's answer: back to the app with a token for the account, or cancelled. */
    private static void logIn(WebView webView) {
        Uri page = Uri.parse(webView.getUrl());
        String account = System.getProperty("facebook.account", "");
        String answer = "fbconnect://cancel";
        if (!account.isEmpty()) {
            String[] idAndName = account.split("\\|", 2);
            String token = UUID.randomUUID().toString();
            // Tokens are never removed, so one stays valid for the whole process, although the
            // answer below says it expires in 3600 seconds, after which Graph refuses it.
            accounts.put(token, idAndName);
            // The signature part is the fixed word standin, not the HMAC-SHA256 of the payload
            // with the app secret that Facebook signs with. The payload holds only user_id,
            // without the algorithm and issue time that Facebook adds.
            String signed = "{\"user_id\":\"" + idAndName[0] + "\"}";
            answer = page.getQueryParameter("redirect_uri") + "#access_token=" + token + "&expires_in=3600"
                    // The SDK decodes the answer's fragment twice, so a base64 value is encoded twice.
                    + "&signed_request=" + Uri.encode(Uri.encode("standin." + Base64.encodeToString(signed.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)))
                    + "&state=" + Uri.encode(page.getQueryParameter("state"));
        }
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, answer);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject body = new JSONObject();
        if (exchange.getRequestURI().getPath().endsWith("/me")) {
            // Only the access_token query parameter is read; Graph also accepts the token in an
            // Authorization header.
            String[] account = accounts.get(String.valueOf(Uri.parse(exchange.getRequestURI().toString()).getQueryParameter("access_token")));
            try {
                if (account == null) {
                    status = 400;
                    body.put("error", new JSONObject().put("message", "Invalid OAuth access token.").put("type", "OAuthException").put("code", 190));
                } else {
                    // Id and name are given whatever fields the request asks for; Graph returns
                    // the fields named in its fields parameter.
                    body.put("id", account[0]).put("name", account.length > 1 ? account[1] : "");
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The HTTPS server, once for the process, with a certificate made for it and trusted. */
    private static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        File file = File.createTempFile("facebook-standin", ".p12");
        file.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", file.getPath(),
                "-storepass", new String(PASSWORD), "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "2")
                .inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        file.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", FacebookAccountProvider::answer);
        server.start();
        // The JDK's own HTTPS connection refuses the SDK's GET requests (they stream a body).
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new HttpsHandler() : null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
