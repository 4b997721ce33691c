/*
 * Builds the starting bit mask for a descriptor's element count. Counts up to 64 use only bits;
 * larger counts also allocate words.
 */
package unnamed;

public final class BitMask {

    public static final long[] EMPTY_WORDS = new long[0];
    public final ParameterInfo source;
    public final ReadIfAbsentFunction listener;
    public long bits;
    public final long[] words;

    public BitMask(ParameterInfo descriptor, ReadIfAbsentFunction listener) {
        descriptor.getClass();
        source = descriptor;
        this.listener = listener;
        int count = descriptor.getCount();
        if (count <= 64) {
            // Bits at and above count are set, so for count 3 the value -1L << 3 leaves bits 0 to
            // 2 clear. Count 64 uses 0 because a shift of 64 would act as a shift of 0.
            long bits = count != 64 ? -1L << count : 0L;
            this.bits = bits;
            words = EMPTY_WORDS;
            return;
        }
        bits = 0L;
        int index = (count - 1) >>> 6;
        long[] words = new long[index];
        // Java masks the shift to count mod 64. For count 130, words has length 2 and words[1]
        // becomes -1L << 2.
        if ((count & 63) != 0) {
            words[--index] = -1L << count;
        }
        this.words = words;
    }
}
