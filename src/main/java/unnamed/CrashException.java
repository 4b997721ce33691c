/*
 * An immutable value for one reported exception: its type, optional reason, stack frames, optional
 * cause and overflow count, read back through the getters of the Exception type it extends.
 * Equality and hashing cover all five fields. equals accepts any other implementation of that type
 * and compares through its getters, so two different classes holding the same values are equal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class CrashException extends CrashlyticsReport.Session.Event.Application.Execution.Exception {
    public final CrashlyticsReport.Session.Event.Application.Execution.Exception causedBy;
    public final List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    /**
     * type and frames are dereferenced in equals and hashCode without null checks, so both must be
     * non-null, while reason and causedBy may be null.
     */
    public CrashException(String type, @Nullable String reason, List frames, CrashlyticsReport.Session.Event.Application.Execution.Exception causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    @Nullable
    public final CrashlyticsReport.Session.Event.Application.Execution.Exception getCausedBy() {
        return this.causedBy;
    }

    @Override
    public final List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> getFrames() {
        return this.frames;
    }

    @Override
    public final int getOverflowCount() {
        return this.overflowCount;
    }

    @Override
    @Nullable
    public final String getReason() {
        return this.reason;
    }

    @Override
    @NonNull
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashlyticsReport.Session.Event.Application.Execution.Exception) {
            CrashlyticsReport.Session.Event.Application.Execution.Exception other = (CrashlyticsReport.Session.Event.Application.Execution.Exception) obj;
            // reason and causedBy count as equal when both are null, and frames follow the List
            // equality contract, so frame order matters.
            if (this.type.equals(other.getType()) && (this.reason != null ? this.reason.equals(other.getReason()) : other.getReason() == null) && this.frames.equals(other.getFrames()) && (this.causedBy != null ? this.causedBy.equals(other.getCausedBy()) : other.getCausedBy() == null) && this.overflowCount == other.getOverflowCount()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running hash, which is then multiplied by 1000003. A null
        // reason or causedBy contributes 0, and the int multiplications wrap on overflow.
        int hash = (this.type.hashCode() ^ 1000003) * 1000003;
        hash = (hash ^ (this.reason == null ? 0 : this.reason.hashCode())) * 1000003;
        hash = (hash ^ this.frames.hashCode()) * 1000003;
        hash = (hash ^ (this.causedBy != null ? this.causedBy.hashCode() : 0)) * 1000003;
        // overflowCount is XORed in last, with no final multiplication.
        return this.overflowCount ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Exception{type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        return StringHelper.appendAndBuild(this.overflowCount, "}", sb);
    }
}
