/*
 * Exposes a static list holding only the "__typename" field name.
 */
package unnamed

class TypenameSelection {
  companion object {
    @JvmField
    val typenameFields: List<String> = listOf("__typename")
  }
}
