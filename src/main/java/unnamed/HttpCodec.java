/*
 * Contract for writing an HTTP request and reading its response over one connection, with hooks to
 * cancel, flush, and check whether the connection can be reused.
 */
package unnamed;

import java.io.IOException;

public interface HttpCodec {
    /**
     * Connection-side callbacks, reached through getConnection.
     */
    public interface HttpCodecCallback {
        void cancel();

        void preventNewExchanges();

        void trackFailure(HttpCall call, IOException iOException);

        HttpRoute route();
    }

    void cancel();

    HttpCodecCallback getConnection();

    ResponseSource openResponseBody(HttpResponse response);

    long reportedContentLength(HttpResponse response);

    void flushRequest();

    void writeRequestHeaders(HttpRequest request) throws IOException;

    RequestSink createSink(HttpRequest request, long j);

    HttpResponse.Builder readResponseHeaders(boolean z);

    boolean isConnectionReusable();

    void finishRequest();

    HttpHeaders trailers();
}
