/*
 * Holds a single-entry list containing the __typename field name.
 */
package unnamed

object TypenameFields3 {
    val typenameFields = listOf("__typename")
}
