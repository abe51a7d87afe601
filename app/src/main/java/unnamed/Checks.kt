package unnamed

import kotlin.jvm.internal.TypeIntrinsics

/**
 * The checks the app's files call: a value that will be used as a function of the given arity (as
 * Kotlin's own cast check; null passes), type-name matches as ClassUtils, and state/argument checks.
 */
object Checks {
    @JvmStatic
    fun checkArity(arity: Int, value: Any?): Any? = TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity)

    @JvmStatic
    fun check(arity: Int, value: Any?): Any? = checkArity(arity, value)

    @JvmStatic
    fun ensure(arity: Int, value: Any?): Any? = checkArity(arity, value)

    @JvmStatic
    fun ensureFunctionArity(arity: Int, value: Any?): Any? = checkArity(arity, value)

    @JvmStatic
    fun requireResult(arity: Int, value: Any?): Any? = checkArity(arity, value)

    @JvmStatic
    fun checkValue(arity: Int, value: Any?): Any? = checkArity(arity, value)

    @JvmStatic
    fun isType(type: Class<*>?, typeName: String?): Boolean = ClassUtils.isType(type, typeName)

    @JvmStatic
    fun matchesType(type: Class<*>?, typeName: String?): Boolean = ClassUtils.isType(type, typeName)

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)

    @JvmStatic
    fun checkState(condition: Boolean) = kotlin.check(condition)

    @JvmStatic
    fun checkState(message: String, condition: Boolean) = kotlin.check(condition) { message }
}
