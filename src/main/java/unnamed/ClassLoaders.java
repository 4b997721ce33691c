/*
 * Builds a delegate-last class loader that searches the given path before its parent; the path
 * argument becomes the loader's class path.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader parent, String librarySearchPath) {
        return new DelegateLastClassLoader(librarySearchPath, parent);
    }
}
