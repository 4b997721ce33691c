/*
 * Throws ClassCastException when a value does not fit the Kotlin type a caller expects. A map
 * marked read-only cannot pass as a MutableMap, and a function object must have the arity asked
 * for. isFunctionOfArity works out that arity, and throwClassCast builds and throws the error for
 * both checks.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

/** Runtime checks used when casting to Kotlin function and collection types. */
object TypeChecks {

    @JvmStatic
    fun asMutableMap(map: HashMap<*, *>): MutableMap<*, *> {
        // Only a map that carries MappedMarker without MutableMapMarker fails; a plain HashMap
        // passes and is returned as is.
        if (map is MappedMarker && map !is MutableMapMarker) {
            throwClassCast(map, "kotlin.collections.MutableMap")
        }
        return map
    }

    @JvmStatic
    fun checkFunctionType(arity: Int, function: Any?) {
        // null always passes this check.
        if (function != null && !isFunctionOfArity(arity, function)) {
            throwClassCast(function, "kotlin.jvm.functions.Function${arity}")
        }
    }

    @JvmStatic
    fun isFunctionOfArity(arity: Int, function: Any?): Boolean {
        // Anything not marked FunctionType fails at once.
        if (function !is FunctionType) return false
        // FunctionWithArity reports its own arity and is checked first. Otherwise the first
        // matching interface gives the arity (a Function2 gives 2), and an object matching none
        // gives -1.
        val functionArity = when (function) {
            is FunctionWithArity -> function.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is FunctionDelegate3<*, *, *, *> -> 3
            is FunctionDelegate4<*, *, *, *, *> -> 4
            is FunctionDelegate5<*, *, *, *, *, *> -> 5
            is FunctionDelegate6<*, *, *, *, *, *, *> -> 6
            is FunctionDelegate7<*, *, *, *, *, *, *, *> -> 7
            is FunctionDelegate8<*, *, *, *, *, *, *, *, *> -> 8
            is FunctionDelegate9<*, *, *, *, *, *, *, *, *, *> -> 9
            is FunctionDelegate10<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is FunctionDelegate11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
            is FunctionDelegate12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
            is FunctionDelegate13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
            is FunctionDelegate14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
            is FunctionDelegate15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
            is FunctionDelegate16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
            is FunctionDelegate17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
            is FunctionDelegate18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
            is FunctionDelegate19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
            is FunctionDelegate20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
            is FunctionDelegate21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
            is FunctionDelegate22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
            else -> -1
        }
        return functionArity == arity
    }

    @JvmStatic
    fun throwClassCast(currentClass: Any?, code: String) {
        // The message names the runtime class, as in "java.lang.String cannot be cast to
        // kotlin.jvm.functions.Function1", or says null for a null value.
        val message = (if (currentClass == null) "null" else currentClass.javaClass.name) + " cannot be cast to " + code
        val exception = ClassCastException(message)
        // Frames of this object are stripped from the trace, so it starts at the caller.
        Intrinsics.sanitizeStackTrace(exception, TypeChecks::class.java.name)
        throw exception
    }
}
