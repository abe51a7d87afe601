/*
 * Runs a drag check through c95.c, passing each change to onDrag by way of DragCallbackFunction.
 */
package unnamed

internal suspend fun zl0.detectDragContinuation(
  pointerId: Long,
  onDragSucceeded: () -> Unit,
  onDragFailed: () -> Unit,
  onDrag: (change: eec, delta: sjb) -> Unit
) {
  val isDrag = c95.c(
    this,
    pointerId,
    DragCallbackFunction(onDrag)
  )

  if (isDrag) {
    // On success, a() runs on every change that tl1.d accepts, and only then is onDragSucceeded
    // invoked.
    for (change in this.A0().a) {
      if (tl1.d(change)) {
        change.a()
      }
    }
    onDragSucceeded.invoke()
  } else {
    onDragFailed.invoke()
  }
}
