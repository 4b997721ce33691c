/*
 * Wraps one Gson, both for writing any value to JSON and for reading JSON back into a generic
 * type.
 */
package unnamed

import com.google.gson.Gson

/**
 * The app's JSON reader and writer: one Gson from GsonProvider, so Num values read from any of
 * their JSON shapes.
 */
class JsonCodec(private val gson: Gson) {

    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * Passing a Type rather than a Class lets Gson read parameterized types such as lists with
     * their element type.
     */
    fun <T> fromJson(json: String, type: TypeReference<T>): T = gson.fromJson(json, type.type)

    companion object {
        // Built on first use and shared afterwards; by lazy is synchronized by default, so only
        // one codec is created.
        private val codec by lazy { JsonCodec(GsonProvider().invoke() as Gson) }

        @JvmStatic
        fun getInstance(): JsonCodec = codec
    }
}
