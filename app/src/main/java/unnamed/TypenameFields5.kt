/*
 * Shared list holding only the __typename key, exposed as a static field.
 */
package unnamed

object TypenameFields5 {
    @JvmField val typenameKeys: List<String> = listOf("__typename")
}
