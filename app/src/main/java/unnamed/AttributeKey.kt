/*
 * Typed key identified by its name alone: two keys are equal when they have the same runtime class
 * and name, whatever their type argument.
 */
package unnamed

public class AttributeKey<T : Any>(public val name: String) {
    init {
        // check throws IllegalStateException on an empty name, but a whitespace-only name passes.
        check(name.isNotEmpty()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean = this === other ||
        (other != null && this::class == other::class && name == (other as AttributeKey<*>).name)

    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = "AttributeKey: $name"
}
