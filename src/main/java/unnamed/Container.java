package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Holds a store built from the default source or a given one.
 */
public final class Container {
    public final ContainerStore store;

    public Container() {
        new LinkedHashMap<>();
        // Fails with NullPointerException if the default source has not been set.
        this.store = new ContainerStore(Objects.requireNonNull(DefaultStoreSource.instance));
    }

    public Container(StoreSource source) {
        new LinkedHashMap<>();
        this.store = new ContainerStore(source);
    }
}
