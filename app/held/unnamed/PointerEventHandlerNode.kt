/*
 * Forwards each pointer event to the onPointerEvent lambda, which must be assigned before the
 * first event arrives.
 */
package unnamed

internal class PointerEventHandlerNode(marker: Int) : androidx.compose.ui.e.c(), EventListener2 {
  lateinit var onPointerEvent: (SpringForce3) -> Unit

  // Never used; always fails.
  constructor() : this(0) {
    throw NullPointerException()
  }

  override fun onEvent(event: SpringForce3) {
    onPointerEvent(event)
  }
}
