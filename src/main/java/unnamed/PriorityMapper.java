/*
 * Converts between Priority and small ints, with DEFAULT as 0, VERY_LOW as 1 and HIGHEST as 2. The
 * static block fills the reverse SparseArray from priorityToValue, so adding a mapping there
 * covers both directions.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapper {
  public static final SparseArray<Priority> valueToPriority = new SparseArray<>();

  public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);
    for (Priority priority : priorityToValue.keySet()) {
      // HashMap order is unspecified, but SparseArray.append still works with keys in any order
      // because it falls back to an ordinary put.
      valueToPriority.append(priorityToValue.get(priority).intValue(), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value != null) {
      return value;
    }
    // An unmapped Priority is reported and 0 is returned, the same value as DEFAULT.
    ErrorReporter.reportMissing(priority, "PriorityMapping is missing known Priority value ");
    return 0;
  }

  public static Priority fromValue(int value) {
    Priority priority = valueToPriority.get(value);
    if (priority != null) {
      return priority;
    }
    // Only 0, 1 and 2 are mapped; any other value goes to ErrorThrower.fail, and null is returned
    // if that call comes back.
    ErrorThrower.fail(Strings.concat(value, "Unknown Priority for value "));
    return null;
  }
}
