/*
 * Serializes an enum's entries as just their enum class, taken from the array's component type. On
 * deserialization, readResolve rebuilds the entries from that class's constants.
 */
package unnamed

import java.io.Serializable

class EnumEntriesSerializer<E : Enum<E>>(entries: Array<E>) : Serializable {
    val enumClass: Class<E> = entries::class.java.componentType as Class<E>

    private fun readResolve(): Any = enumClass.enumConstants.let { EnumEntriesProvider.enumEntries(it) }

    private companion object {
        /**
         * The value of `serialVersionUID`.
         */
        private const val serialVersionUID: Long = 0L
    }
}
