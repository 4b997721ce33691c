package unnamed;

import java.util.ArrayList;
import com.bumptech.glide.load.ResourceEncoder;

/**
 * Contains a list of {@link ResourceEncoder}s and the classes they handle, and looks them up by
 * class type.
 */
public final class ClassEntryRegistry {
  public final ArrayList<Entry<?>> entries = new ArrayList<>();

  /**
   * The first entry whose type is dataClass or a supertype of it wins, so registration order
   * matters. Returns null when nothing matches.
   */
  public synchronized <Z> ResourceEncoder<Z> findFor(Class<Z> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry<?> result = entries.get(i);
      if (result.type.isAssignableFrom(dataClass)) {
        return (ResourceEncoder<Z>) result.factory;
      }
    }
    return null;
  }

  public static final class Entry<T> {
    public final Class<T> type;
    public final ResourceEncoder<T> factory;

    public Entry(Class<T> type, ResourceEncoder<T> factory) {
      this.type = type;
      this.factory = factory;
    }
  }
}
