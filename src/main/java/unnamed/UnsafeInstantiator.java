/*
 * Creates instances by invoking a reflected allocator method on a target object with the requested
 * class, once InstantiationChecks.checkInstantiable approves the type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInstantiator extends InstanceAllocator {
    public final Object target;
    public final Method unsafeAllocator;

    public UnsafeInstantiator(Method unsafeAllocator, Object target) {
        this.unsafeAllocator = unsafeAllocator;
        this.target = target;
    }

    @Override
    public final <T> T newInstance(Class<T> rawType) throws IllegalAccessException, InvocationTargetException {
        String errorMessage = InstantiationChecks.checkInstantiable(rawType);
        // A null message means the type passed; otherwise ViewUtils.fail gets the message, and
        // null is returned if that call returns.
        if (errorMessage == null) {
            Object obj = this.target;
            Object[] args = {rawType};
            return (T) this.unsafeAllocator.invoke(obj, args);
        }
        ViewUtils.fail("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
        return null;
    }
}
