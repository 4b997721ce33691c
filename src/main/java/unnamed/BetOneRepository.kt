/*
 * Thin repository over BetApi. Each method builds the service at call time with the given tag and
 * its own timeout, then returns that call's Observable. Every call therefore gets a fresh service,
 * and the class holds no state; callers subscribe to send the request.
 */
package unnamed

import com.evneren.star4d.server.body.CheckOrderParam
import com.evneren.star4d.server.body.PlaceBetParam
import com.evneren.star4d.server.body.PlaceBetTwoParam
import com.evneren.star4d.server.response.JsonBet
import com.evneren.star4d.server.response.JsonBetTwo
import com.evneren.star4d.server.response.JsonCheckOrder
import io.reactivex.rxjava3.core.Observable

/**
 * The bet calls of the bet screens, each on a service built for the request tag. Placing a bet
 * waits up to 180 s for the server, the other calls 60 s.
 */
class BetOneRepository {

    fun placeBet(param: PlaceBetParam, tag: String): Observable<JsonBet> =
        ApiClient.createService(BetApi::class.java, tag, 180L).placeBet(param)

    fun placeBetTwo(param: PlaceBetTwoParam, tag: String): Observable<JsonBetTwo> =
        ApiClient.createService(BetApi::class.java, tag, 180L).placeBetTwo(param)

    fun checkOrder(param: CheckOrderParam, tag: String): Observable<JsonCheckOrder> =
        ApiClient.createService(BetApi::class.java, tag, 60L).checkOrder(param)
}
