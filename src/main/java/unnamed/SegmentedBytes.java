/*
 * A plain holder of two arrays; for example, segments of 3 and 5 bytes give directory [3, 8].
 */
package unnamed;

/**
 * Bytes held in several segments. directory holds, for each segment, the cumulative byte count
 * at its end, in ascending order.
 */
public final class SegmentedBytes {
    public final byte[][] segments;
    public final int[] directory;

    public SegmentedBytes(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }
}
