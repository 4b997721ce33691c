/*
 * Shared constants for a coroutine semaphore: two sizes obtained through ReferralKeys.systemProp
 * with the named kotlinx.coroutines properties, and four named Symbol markers.
 */
package unnamed;

public final class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = ReferralKeys.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol PERMIT = new Symbol("PERMIT", 6);
    public static final Symbol TAKEN = new Symbol("TAKEN", 6);
    public static final Symbol BROKEN = new Symbol("BROKEN", 6);
    public static final Symbol CANCELLED = new Symbol("CANCELLED", 6);
    public static final int SEGMENT_SIZE = ReferralKeys.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
