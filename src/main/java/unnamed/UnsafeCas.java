/*
 * Compare-and-set of a waiter field in an AsyncFuture through Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeCas {
    public static boolean compareAndSetReference(Unsafe unsafe, AsyncFuture targetObject, long offset, AsyncFuture.Waiter oldReference, AsyncFuture.Waiter newReference) {
        // A failed swap is retried while the field still holds oldReference, so the method returns
        // false only after another thread has really changed the field.
        do {
            if (unsafe.compareAndSwapObject(targetObject, offset, oldReference, newReference)) {
                return true;
            }
        } while (unsafe.getObject(targetObject, offset) == oldReference);
        return false;
    }
}
