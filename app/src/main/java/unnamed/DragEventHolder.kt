/*
 * Wraps one Android drag event in a plain holder object.
 */
package unnamed

import android.view.DragEvent

class DragEventHolder(
  val event: DragEvent,
)
