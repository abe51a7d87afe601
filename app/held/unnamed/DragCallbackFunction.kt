/*
 * Adapts onDrag to a one-argument callback: it wraps tl1.i's result in sjb, then calls change.a().
 */
package unnamed

class DragCallbackFunction(val onDrag: (change: eec, delta: sjb) -> Unit) : Function1<eec, Unit> {
  override fun invoke(change: eec) {
    val delta = tl1.i(change, false)
    val offset = sjb(delta)

    onDrag.invoke(change, offset)
    change.a()
  }
}
