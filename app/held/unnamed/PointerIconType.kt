/*
 * Wraps an integer icon type with value equality: equal only for this exact class and type,
 * hashing to the type.
 */
package unnamed

class AndroidPointerIconType(
    val type: Int
) : ContextHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AndroidPointerIconType::class.java != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
