/*
 * Parses one server-shaped JSON string through the app's JsonCodec, then checks both the field
 * mapping and a Parcelable round trip. The JSON mixes a plain number (id), a numeric string
 * (bet_amount) and a {"value": n} object (user_id), so each numeric form reaches Num. The parsed
 * object is written to a Parcel, rewound, read back with CREATOR and compared whole with equals.
 */
package com.evneren.star4d

import android.os.Parcel
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.server.response.JsonBetTwo
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.JsonCodec
import unnamed.TypeReference

/**
 * A response in the server's JSON shape parses through the app's Gson (numbers as numbers,
 * numeric strings or {"value": n} objects) and comes back equal from a Parcel.
 */
@RunWith(RobolectricTestRunner::class)
class ResponseModelTest {

    /** The Application starts Koin, which outlives it; each test's Application starts it anew. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun responseParsesAndSurvivesParcel() {
        val json = """{"code": 200, "message": "ok", "data": {"id": 7, "bet_amount": "12.50",
            "user_id": {"value": 3}, "order_id": "A-100", "status": "pending"}}"""

        // TypeReference carries the target type JsonBetTwo to the codec so that the generic data
        // field is typed.
        val parsed = JsonCodec.getInstance().fromJson(json, TypeReference(JsonBetTwo::class.java))

        val data = parsed.data!!
        assertEquals(200, parsed.code)
        assertEquals(Num(7), data.id)
        // The string "12.50" parses to the same value as Num(12.5).
        assertEquals(Num(12.5), data.betAmount)
        assertEquals(Num(3), data.userId)
        assertEquals("A-100", data.orderId)

        val parcel = Parcel.obtain()
        parsed.writeToParcel(parcel, 0)
        // Rewinding to position 0 is required; otherwise reading would start after the written
        // data.
        parcel.setDataPosition(0)
        val restored = JsonBetTwo.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(parsed, restored)
    }
}
