/*
 * On each call, asks the owner for the key node's local rect, converts a non-null result through
 * the responder, and otherwise returns null.
 */
package unnamed

import kotlin.jvm.functions.Function0

class DeferredLookup24(
  private val owner: LookupOwner,
  key: NodeCoordinator,
  private val producer: () -> Rect?
) : Function0<Rect?> {
  private val key: LayoutCoordinates = key

  override fun invoke(): Rect? {
    val owner2 = owner
    val k = key
    val p = producer
    return owner2.localRectOf(k, p)?.let { owner2.responder.calculateRectForParent(it) }
  }
}
