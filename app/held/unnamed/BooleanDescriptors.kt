/*
 * Holds one shared NamedType describing Kotlin's Boolean type.
 */
package unnamed

object BooleanDescriptors {
    @JvmField
    val BooleanDescriptor = NamedType("Boolean", "kotlin.Boolean")
}
