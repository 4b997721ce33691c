/*
 * Yields true for any text of one character or more; spaces count as characters.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

/** Maps a form field's text to whether it was filled in. */
object Mappers {
    @JvmField
    val emailMapper: Function<String, Boolean> = Function { it.isNotEmpty() }
}
