/*
 * Supplies random values from the calling thread's ThreadLocalRandom, and impl is fetched on every
 * access, so each thread uses its own generator.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomSourceBase] backed by [ThreadLocalRandom].
 */
class ThreadLocalRandomSource() : RandomSourceBase(0) {

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()

    override val impl: Random get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
