/*
 * Runs one action chosen by kind. Kind 0 shows an activity's empty layout and enables its flag,
 * kind 1 passes an InputStream to LottieCompositionFactory.r, and kind 2 flushes a BufferedLogger
 * buffer. Kind 3 calls AFLogger.c with an array, and any other kind calls AFd1wSDK.d. The flush
 * copies the buffered entries while holding locks and writes the copy after releasing them.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;
import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFd1wSDK;
import com.appsflyer.internal.AFg1hSDK;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunner2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) payload;
                int i = BaseActivity.INITIAL_STATE;
                baseActivity.showLayout(baseActivity.emptyLayout);
                baseActivity.setFlagEnabled(true);
                return;
            case 1:
                LottieCompositionFactory.r((InputStream) payload);
                return;
            case 2:
                BufferedLogger.Buffer2 buffer = (BufferedLogger.Buffer2)this.payload;
                AtomicReference<Runnable> pendingFlush = buffer.pendingFlush;
                Map map = null;
                pendingFlush.set(null);
                synchronized (buffer) {
                    // The mark gates the write: only a marked buffer is copied, and because the
                    // mark is cleared after the copy, an immediate second run writes nothing.
                    if (buffer.records.isMarked()) {
                        CacheEntries cacheEntries = buffer.records.getReference();
                        synchronized (cacheEntries) {
                            // Copied under the entries' own lock and made unmodifiable, so the
                            // writer gets a fixed snapshot even if the entries change during the
                            // write.
                            map = Collections.unmodifiableMap(new HashMap<>(cacheEntries.entries));
                        }
                        AtomicMarkableReference<CacheEntries> records = buffer.records;
                        // Keeps the same entries object and only clears the mark.
                        records.set(records.getReference(), false);
                    }
                }
                if (map != null) {
                    BufferedLogger bufferedLogger = buffer.bufferedLogger;
                    // The write runs outside both locks, using the logger's name and the buffer's
                    // large flag.
                    bufferedLogger.writer.persistEntries(bufferedLogger.name, map, buffer.large);
                }
                return;
            case 3:
                AFLogger.c((AFg1hSDK[]) payload);
                return;
        }
        AFd1wSDK.d((AFd1wSDK) payload);
    }
}
