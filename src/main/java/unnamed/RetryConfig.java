/*
 * Immutable value object: every field, including those of the nested Limit and Flags, is final and
 * set once from the constructor's arguments in order. No argument is checked, so minScale may
 * exceed maxScale and maxAttempts may be zero or negative.
 */
package unnamed;

public final class RetryConfig {
    public final long timeoutMillis;
    public final Limit limit;
    public final Flags flags;
    public final double minScale;
    public final double maxScale;
    public final int maxAttempts;

    public RetryConfig(long j, Limit limit, Flags flags, double d, double d2, int i) {
        this.timeoutMillis = j;
        this.limit = limit;
        this.flags = flags;
        this.minScale = d;
        this.maxScale = d2;
        this.maxAttempts = i;
    }

    public static final class Limit {
        public final int value;

        public Limit(int value) {
            this.value = value;
        }
    }

    public static final class Flags {
        public final boolean primaryEnabled;
        public final boolean secondaryEnabled;
        public final boolean tertiaryEnabled;

        public Flags(boolean z, boolean z2, boolean z3) {
            this.primaryEnabled = z;
            this.secondaryEnabled = z2;
            this.tertiaryEnabled = z3;
        }
    }
}
