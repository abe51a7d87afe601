/*
 * Tab contract exposing a string id and an ItemName.
 */
package unnamed

interface Tab2 {
    val id: String
    val name: ItemName
}
