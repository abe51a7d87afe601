/*
 * Holds an object type descriptor named EPlayerVideo with three empty lists.
 */
package unnamed

object PlayerVideoTables {
    val table = ObjectType(
        "EPlayerVideo",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
