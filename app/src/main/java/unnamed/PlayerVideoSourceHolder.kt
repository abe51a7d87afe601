/*
 * Holds one shared ObjectType instance built from its name and three empty lists.
 */
package unnamed

object PlayerVideoSourceHolder {
    @JvmField
    val playerVideoSource = ObjectType(
        "FCPlayerVideoSource",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
