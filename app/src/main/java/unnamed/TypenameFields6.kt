/*
 * Shares one static list that names only the "__typename" field.
 */
package unnamed

object TypenameFields6 {
    @JvmField
    val typenameFieldNames: List<String> = listOf("__typename")
}
