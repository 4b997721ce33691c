/*
 * Lets each request go through, then clears the stored user on a 401 before handing the response
 * back unchanged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Watches the server's answers: a 401 means the stored session is no longer valid, so the user's
 * session is dropped and the next screen shows the logged-out state.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            // apiLazy is created on first access if it does not exist yet.
            ApiClient.apiLazy.value.setUserInfo(null)
        }
        return response
    }
}
