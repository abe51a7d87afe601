/*
 * Creates a holder for a content type and binds a content type at a list position.
 */
package unnamed

internal interface ItemBinder {
  fun createHolder(type: ContentId): ScrollPosition
  fun bind(
    type: ContentId,
    position: Int,
    keepExisting: Boolean,
  )
}
