/*
 * Backs BaseRandom with the java.util.Random that each subclass returns from getImpl.
 */
package unnamed

public abstract class RandomSourceBase : BaseRandom {
    public constructor() : super()

    public constructor(ignored: Int) : super()

    public abstract fun getImpl(): java.util.Random

    /**
     * Keeps the top bitCount bits of nextInt; the mask makes the result 0 when bitCount is 0.
     */
    final override fun nextBits(bitCount: Int): Int =
        (getImpl().nextInt().toUInt() shr (32 - bitCount)).toInt() and (-bitCount shr 31)

    final override fun nextInt(): Int = getImpl().nextInt()
}
