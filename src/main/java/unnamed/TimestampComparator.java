/*
 * Orders timed entries by ascending timestamp. It compares the longs directly instead of
 * subtracting them, which avoids narrowing the result to an int.
 */
package unnamed;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        long firstTime = ((TimedEntries.Entry) first).getTimestamp();
        long secondTime = ((TimedEntries.Entry) second).getTimestamp();
        if (firstTime < secondTime) {
            return -1;
        }
        return secondTime == firstTime ? 0 : 1;
    }
}
