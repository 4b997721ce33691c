/*
 * Bridges Retrofit's callback-based Call to coroutines. await and awaitNullable enqueue the call
 * and resume with the body on a successful response. A non-successful status resumes with
 * HttpException, and a transport failure is rethrown as given. Cancelling the waiting coroutine
 * cancels the Call. suspendAndThrow rethrows an exception only after a round trip through
 * Dispatchers.Default.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

suspend fun <T> Call<T>.await(): T {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            // Cancelling the coroutine cancels the HTTP call. A resume that arrives after the
            // continuation is cancelled is ignored by suspendCancellableCoroutine.
            cancel()
        }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // Retrofit tags the requests it builds with an Invocation, which gives the
                        // service interface and method names used in the message.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val service = invocation.service()
                        val method = invocation.method()
                        val e = UnexpectedNullException(
                            "Response from " +
                                    service.name +
                                    '.' +
                                    method.name +
                                    " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // A non-2xx status ends in HttpException, which keeps the Response so callers
                    // can read its code and error body.
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}

suspend fun <T> Call<T>.awaitNullable(): T? {
    return suspendCancellableCoroutine<T?> { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // Unlike await, a successful response with no body resumes with null instead
                    // of failing.
                    continuation.resume(response.body())
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}

// Suspends and rethrows the exception from a dispatched task
suspend fun Throwable.suspendAndThrow(): Nothing {
    // The exception is delivered from a Default worker and routed back through the coroutine's
    // interceptor. Returning COROUTINE_SUSPENDED makes the caller wait for that resumption.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        COROUTINE_SUSPENDED
    }
}
