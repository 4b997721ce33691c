/*
 * Copies each outgoing request with the token attached as a String-keyed tag, then proceeds with
 * that copy, leaving headers and body as they were.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags every request of a client with the id that its caller also gives the subscription, so that
 * a request can be matched with the screen call that made it.
 */
class TokenInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().tag(String::class.java, token).build())
}
