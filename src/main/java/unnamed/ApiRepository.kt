package unnamed

/**
 * Hands the view models the app's API services; each service is built for one request tag, which
 * also names the request to the error tracker.
 */
class ApiRepository {

    /** The service of the given interface, with the default 60 s timeouts. */
    fun <T> api(service: Class<T>, tag: String): T = ApiClient.createService(service, tag, 60L)
}
