package unnamed

import java.net.URL

/**
 * Stand-in for datatransport's CCT backend (not served): the encoder of the request bodies and
 * the read timeout that DialogHandler.sendRequest uses, and the request and response it passes.
 */
class TransportBackend(val dataEncoder: DataEncoder, val readTimeout: Int) {
    /** A POST of body to url, with the API key header when a key is given. */
    class HttpRequest(val url: URL, val body: Any, val apiKey: String?)

    /** The status code, the Location of a redirect, and how long to wait before the next request. */
    class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
