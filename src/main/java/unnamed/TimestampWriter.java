/*
 * Kotlin function that writes its stored timestamp under Presenter.TIMESTAMP_KEY into the
 * MetadataWriter it receives, returning null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TimestampWriter implements Function1 {
    public final long timestamp;

    public TimestampWriter(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type fails with ClassCastException.
        MetadataWriter writer = (MetadataWriter) obj;
        writer.putLong(Presenter.TIMESTAMP_KEY, this.timestamp);
        return null;
    }
}
