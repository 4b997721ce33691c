/*
 * Holds three maps from a code to an optional set of sub-codes. A process-wide instance is built
 * lazily from Factory defaults. Factory can also build such a map from a JSON "items" array.
 */
package unnamed

import org.json.JSONObject

class BetCodeMap constructor(
    val firstCodes: HashMap<Int, HashSet<Int>?>?,
    val secondCodes: HashMap<Int, HashSet<Int>?>,
    val thirdCodes: HashMap<Int, HashSet<Int>?>,
    logo1: String?,
    logo2: String?,
    logo3: String?,
) {
    companion object {

        private var instance: BetCodeMap? = null

        private val FACTORY = Factory()

        /**
         * Synchronized so that concurrent first calls create only one instance; every later call
         * returns that same object.
         */
        @Synchronized
        fun getInstance(): BetCodeMap {
            if (null == instance) {
                instance = FACTORY.createDefault()
            }
            return instance!!
        }
    }
    class Factory {
        fun createDefault(): BetCodeMap {
            // Each default code maps to null, meaning it has no sub-code set.
            val secondCodes: HashMap<Int, HashSet<Int>?> =  hashMapOf(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )

            val thirdCodes: HashMap<Int, HashSet<Int>?> = hashMapOf(
                102 to null,
                190 to null,
                412 to null
            )

            return BetCodeMap(
                firstCodes = null,
                secondCodes = secondCodes,
                thirdCodes = thirdCodes,
                logo1 = null,
                logo2 = null,
                logo3 =  null
            )
        }

        /**
         * The data must contain an "items" array or the !! throws. An empty array yields null
         * rather than an empty map.
         */
        fun parseCodes(data: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val itemsArray = data.optJSONArray("items")!!
            if (itemsArray.length() == 0) {
                return null
            }

            val result = HashMap<Int, HashSet<Int>?>()
            for (i in 0 until itemsArray.length()) {
                // Entries that are not objects are skipped. Entries whose code is missing or zero
                // are also skipped, because optInt returns 0 for both.
                val itemObj = itemsArray.optJSONObject(i) ?: continue
                val codeVal = itemObj.optInt("code")
                if (codeVal == 0) continue

                val subcodesArr = itemObj.optJSONArray("subcodes")
                // Zero sub-codes are dropped, so {"code":5,"subcodes":[0,7,7]} stores 5 → {7}. An
                // all-zero array gives an empty set, while a missing or empty array gives null. A
                // repeated code overwrites the earlier entry.
                val subcodeSet = if (subcodesArr != null && subcodesArr.length() > 0) {
                    val hs = HashSet<Int>()
                    for (k in 0 until subcodesArr.length()) {
                        val scVal = subcodesArr.optInt(k)
                        if (scVal != 0) hs.add(scVal)
                    }
                    hs
                } else {
                    null
                }

                result[codeVal] = subcodeSet
            }
            return result
        }

    }
}
