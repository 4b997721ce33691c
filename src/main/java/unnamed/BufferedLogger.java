package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a small (1024) and a large (8192) record buffer; enqueue only ever writes to the large
 * one.
 */
public final class BufferedLogger {

    public final Buffer2 smallBuffer;
    public final Buffer2 largeBuffer;
    public final FlushSignal flushSignal;
    public final EventWriter writer;
    public final TaskRunner3 scheduler;

    public BufferedLogger(
            String logName,
            WriterConfig writerConfig,
            TaskRunner3 scheduler) {

        this.smallBuffer = new Buffer2(false);
        this.largeBuffer = new Buffer2(true);
        this.flushSignal = new FlushSignal();
        this.marker = new AtomicMarkableReference<>(null, false);

        // Set log name and create writer
        this.name = logName;
        this.writer = new EventWriter(writerConfig);
        this.scheduler = scheduler;
    }

    public final AtomicMarkableReference<String> marker;

    public String name;

    /** Adds a record to the large buffer and schedules a flush if none is pending. */
    public final void enqueue(String record) {
        Buffer2 buffer = largeBuffer;

        // Stop if the record could not be added; otherwise mark the buffer as changed.
        synchronized (buffer) {
            // A record the cache refuses leaves the buffer unmarked and schedules no flush.
            if (!buffer.records.getReference().add(record)) {
                return;
            }
            AtomicMarkableReference<CacheEntries> records = buffer.records;
            // Keeps the same cache but sets the mark, flagging the buffer as changed since its
            // last flush.
            records.set(records.getReference(), true);
        }

        TaskRunner2 task = new TaskRunner2(buffer, 2);
        // A failed CAS followed by a null slot means a flush cleared it in between, so the loop
        // retries; a non-null slot means a task is already queued.
        AtomicReference<Runnable> pendingFlush = buffer.pendingFlush;

        // Submit the task only when no other flush is already pending.
        do {
            if (pendingFlush.compareAndSet(null, task)) {
                scheduler.queue.submit(task);
                return;
            }
        } while (pendingFlush.get() == null);
    }

    /** A record buffer with a pending flush task. */
    public final class Buffer2 {
        public final AtomicReference<Runnable> pendingFlush;
        public final boolean large;
        public final AtomicMarkableReference<CacheEntries> records;

        public Buffer2(boolean large) {
            this.pendingFlush = new AtomicReference<>(null);
            this.large = large;
            // Capacity depends only on the large flag.
            CacheEntries aCache = new CacheEntries(
                    /* capacity= */ large ? 8192 : 1024);
            this.records = new AtomicMarkableReference<>(aCache, false);
        }
    }
}
