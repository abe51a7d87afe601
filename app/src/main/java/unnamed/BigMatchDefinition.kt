/*
 * Holds an ObjectType definition named BigMatch with three empty lists.
 */
package unnamed

object BigMatchDefinition {

    val definition = ObjectType(
        "BigMatch",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
