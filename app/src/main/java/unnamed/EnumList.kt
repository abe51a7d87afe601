/*
 * Marks lists of enum constants; because the interface is sealed, implementations must be in the
 * same package and module.
 */
package unnamed

internal sealed interface EnumList<E : Enum<E>> : List<E>
