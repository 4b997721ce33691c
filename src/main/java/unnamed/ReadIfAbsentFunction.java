/*
 * A Kotlin function reference bound to an OptionalFieldReader. Invoked with a ParameterInfo and an
 * index, it computes a flag, stores it in the reader's present field and returns it boxed.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReadIfAbsentFunction extends FunctionReferenceImpl implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object infoArg, Object indexArg) {
        ParameterInfo parameterInfo = (ParameterInfo) infoArg;
        int intValue = ((Number) indexArg).intValue();
        Objects.requireNonNull(parameterInfo);
        OptionalFieldReader optionalFieldReader = (OptionalFieldReader) this.receiver;
        Objects.requireNonNull(optionalFieldReader);
        // True only when the element at the index is not nullable and its child is inline. A
        // nullable element gives false without calling getChild.
        boolean absent = !parameterInfo.isNullableAt(intValue) && parameterInfo.getChild(intValue).isInline();
        optionalFieldReader.present = absent;
        return Boolean.valueOf(absent);
    }

    public ReadIfAbsentFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
