/*
 * Exposes one shared KeyPath naming type Link with the field id.
 */
package unnamed

class LinkEntity {
  companion object {
    val LINK_KEY_SPEC: KeyPath = KeyPath("Link", listOf("id"), emptyList(), emptyList())
  }
}
