/*
 * A one-element list naming the __typename field, shared as a constant.
 */
package unnamed

object TypenameFieldHolder {
    val TYPENAME_FIELDS = listOf("__typename")
}
