/*
 * Wraps typeToString as a function object; ParameterizedTypeImpl.getTypeName uses it to format
 * arguments.
 */
package unnamed

import java.lang.reflect.Type

object TypeToStringFunction : Function1<Type, String> {
    override fun invoke(type: Type): String {
        return typeToString(type!!)
    }
}
