package unnamed;

import java.io.Serializable;

/** Provides default values for key-value pairs in {@link ValueHolder}. */
public final class DefaultValues {
  /** Gets the value of the given key; return the given default value if it's not found. */
  public static final Object getOrDefault(ValueHolder holder, ValueStore.Key key, Serializable another) {
    // getClass throws NullPointerException for a null holder or key.
    holder.getClass();
    key.getClass();
    Object value = holder.get(key);
    // A null from get yields the default.
    if (value == null) {
      value = another;
    }
    return value;
  }
}
