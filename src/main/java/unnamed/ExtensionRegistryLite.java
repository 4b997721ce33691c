/*
 * Registry of protobuf extensions keyed by containing message and field number. getDefaultInstance
 * builds the shared default once. It uses what the registry class's getEmptyRegistry returns when
 * that class is present, and otherwise the empty instance.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static volatile ExtensionRegistryLite defaultInstance = null;
    public static final ExtensionRegistryLite emptyInstance = new ExtensionRegistryLite(0);
    public final Map<ExtensionKey, GeneratedMessage.Extension<?, ?>> extensionsByKey;

    /**
     * Keys match by the identity of the containing message instance plus field number, not by
     * message equality.
     */
    public static final class ExtensionKey {
        public final Object containingTypeDefaultInstance;
        public final int fieldNumber;

        public ExtensionKey(int i, ProtoMessage message) {
            this.containingTypeDefaultInstance = message;
            this.fieldNumber = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey extensionKey = (ExtensionKey) obj;
            return this.containingTypeDefaultInstance == extensionKey.containingTypeDefaultInstance && this.fieldNumber == extensionKey.fieldNumber;
        }

        @Override
        public final int hashCode() {
            // Mixes the message's identity hash with the field number, so keys that are equal
            // under equals always get equal hashes.
            return System.identityHashCode(this.containingTypeDefaultInstance) * 65535 + this.fieldNumber;
        }
    }

    public static ExtensionRegistryLite getDefaultInstance() {
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        // Double-checked locking on the volatile field: once it is set, callers skip the lock, and
        // only one thread fills it.
        if (defaultInstance == null) {
            synchronized (ExtensionRegistryLite.class) {
                if (defaultInstance == null) {
                    // Prefer the full registry when its class is present, else fall back to the empty one
                    Class<?> cls = RegistryClassHolder.registryClass;
                    ExtensionRegistryLite extensionRegistry = null;
                    if (cls != null) {
                        try {
                            extensionRegistry = (ExtensionRegistryLite) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception unused) {
                        }
                    }
                    // A missing class, a failing reflective call or a null result all end here, so
                    // the default is never left null.
                    if (extensionRegistry == null) {
                        extensionRegistry = emptyInstance;
                    }
                    defaultInstance = extensionRegistry;
                }
            }
        }
        return defaultInstance;
    }

    /**
     * The int argument is ignored; this form backs the empty instance with a map that cannot be
     * added to.
     */
    public ExtensionRegistryLite(int i) {
        this.extensionsByKey = Collections.EMPTY_MAP;
    }

    public ExtensionRegistryLite() {
        this.extensionsByKey = new HashMap<>();
    }
}
