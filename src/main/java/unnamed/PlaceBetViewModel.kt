/*
 * Lists what a bet screen's view model exposes: subjects for the bet param, code, rounds and pool
 * images, and the fetch that runs once they are filled. Any class with these members can take the
 * bet.
 */
package unnamed

import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.RoundData

/**
 * A bet screen's view model as ActionDispatcher's kind 105 fills it from the bet it was handed:
 * its code, its rounds and the images of its pools, then its data is fetched.
 */
interface PlaceBetViewModel {
    /**
     * Declared out, so an implementer may hold a subject of its own Param subtype.
     */
    val placeBetParam: ValueSubject<out Param>
    val betCode: ValueSubject<String>
    val roundList: ValueSubject<ArrayList<RoundData>>
    val poolImageList: ValueSubject<ArrayList<String?>>
    fun fetchData()

    /** The bet handed in: its code, rounds and pools. */
    interface Param {
        val code: String?
        val rounds: ArrayList<RoundData>?
        val pools: ArrayList<Pool>?
    }
}
