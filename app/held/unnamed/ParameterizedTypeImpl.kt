/*
 * Implements ParameterizedType from a raw class, an optional owner type and a list of type
 * arguments. getTypeName renders either owner$SimpleName or the raw type's string, then appends
 * the arguments in angle brackets through TypeToStringFunction, and toString returns the same
 * text. equals accepts any ParameterizedType whose raw type, owner type and arguments, compared
 * element by element, are all equal.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(
        private val rawType: Class<*>,
        private val ownerType: Type?,
        typeArguments: ArrayList<Type>,
) : ParameterizedType {

    private val typeArguments: Array<Type>

    init {
        // The list is copied into a new array, so later changes to the caller's list do not alter
        // this type.
        this.typeArguments = typeArguments.toTypedArray()
    }

    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    override fun getRawType(): Type {
        return rawType
    }

    override fun toString(): String {
        return this.typeName
    }

    override fun getTypeName(): String {
        val builder = StringBuilder()
        val rawType = rawType
        val ownerType = ownerType
        if (ownerType != null) {
            // With an owner, only the raw class's simple name follows the dollar sign, not its
            // full name.
            builder.append(typeToString(ownerType!!))
            builder.append("$")
            builder.append(rawType.simpleName)
        } else {
            builder.append(typeToString(rawType))
        }
        // With no arguments, no angle brackets are written at all.
        if (typeArguments.isNotEmpty()) {
            ArrayUtils3.joinTo(
                    typeArguments,
                    builder, ", ", "<", ">", -1, "...",
                    TypeToStringFunction)
        }
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ParameterizedType) {
            return false
        }
        val type = other
        return rawType == type.rawType && ownerType == type.ownerType && typeArguments.contentEquals(type.actualTypeArguments)
    }

    override fun hashCode(): Int {
        val hashCode = rawType.hashCode()
        // Each part is XORed with the others, and a null owner contributes 0, so values that are
        // equal under equals hash alike.
        return hashCode xor (if (ownerType != null) ownerType!!.hashCode() else 0) xor typeArguments.contentHashCode()
    }
}
