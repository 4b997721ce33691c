/*
 * Pool of reusable buffer segments spread over slots chosen by thread id; each slot is an atomic
 * stack head linked through next. A thread takes a slot by swapping in EMPTY_SEGMENT with
 * getAndSet and does not wait when it finds that marker: obtain then allocates a new segment and
 * recycle drops its segment. A pooled head's limit stores the stack's running byte count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {

    public static final BufferSegment EMPTY_SEGMENT;
    public static final int SLOT_COUNT;
    public static final AtomicReference<BufferSegment>[] SLOTS;

    static {
        int i;

        EMPTY_SEGMENT = new BufferSegment(new byte[0], 0, 0, false);
        int processors = Runtime.getRuntime().availableProcessors();
        // The slot count is the highest power of two not above 2 × processors − 1, so a thread id
        // can be masked to a slot. For example, 4 processors give highestOneBit(7) = 4 slots, and
        // 1 processor gives 1.
        int highestOneBit = Integer.highestOneBit((processors * 2) - 1);
        SLOT_COUNT = highestOneBit;
        AtomicReference[] references = new AtomicReference[highestOneBit];
        i = 0;
        while (i < highestOneBit) {
            references[i] = new AtomicReference<>();
            i++;
        }
        SLOTS = references;
    }

    public static final void recycle(BufferSegment segment) {
        segment.getClass();
        // Only a segment with no links may be recycled; shared segments are never pooled.
        boolean condition = (segment.next == null && segment.prev == null) ? true : false;
        if (!condition) {
            RequireChecks.fail("Failed requirement.");
        } else if (segment.shared) {
            return;
        } else {
            long id = Thread.currentThread().getId();
            int slotIndex = (int) (id & (SLOT_COUNT - 1L));
            AtomicReference<BufferSegment> slot = SLOTS[slotIndex];
            BufferSegment empty = EMPTY_SEGMENT;
            BufferSegment next = slot.getAndSet(empty);
            int previousEnd = 0;
            if (next == empty) {
                return;
            }
            if (next != null) {
                previousEnd = next.limit;
            }
            // Each pooled segment adds 8192 to the head's limit, so a slot holds at most eight
            // segments. Once it holds 65536 bytes, the old head is put back and the new segment is
            // dropped.
            if (previousEnd >= 65536) {
                slot.set(next);
                return;
            }
            segment.next = next;
            // pos and limit are overwritten here, so the recycled segment's old contents are not
            // tracked.
            segment.pos = 0;
            segment.limit = previousEnd + 8192;
            slot.set(segment);
        }
    }

    public static final BufferSegment obtain() {
        long id = Thread.currentThread().getId();
        int slotIndex = (int) (id & (SLOT_COUNT - 1L));
        AtomicReference<BufferSegment> slot = SLOTS[slotIndex];
        BufferSegment empty = EMPTY_SEGMENT;
        BufferSegment first = slot.getAndSet(empty);
        if (first == empty) {
            return new BufferSegment();
        }
        // An empty slot is unlocked by storing null back before a new segment is allocated.
        if (first == null) {
            slot.set(null);
            return new BufferSegment();
        }
        // The head is popped and its next becomes the slot's head. limit returns to 0 because it
        // held the stack's byte count, not data.
        slot.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
