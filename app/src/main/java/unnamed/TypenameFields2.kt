/*
 * Holds a one-element list of field names containing only "__typename".
 */
package unnamed

internal object TypenameFields2 {
    val typenameList = listOf("__typename")
}
