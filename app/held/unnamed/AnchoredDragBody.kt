/*
 * Suspendable two-argument lambda that runs block with the drag state's dragScope and the anchors
 * passed as its first argument. Each invoke builds a fresh copy through create, so value and label
 * belong to one run only. label holds the resume point: 0 starts block, 1 only checks the result
 * after block resumes, and any other value throws.
 */
package unnamed

class AnchoredDragBody(
  @JvmField val state: AnchoredDragState<Any?>,
  p1: CoroutineContinuation<*>?,
  @JvmField val block: TriFunction<DragScope, DragAnchors<Any?>?, CoroutineContinuation<in Unit>, Any?>
):
  CoroutineLambda(2, p1), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(
      p1 as DragAnchors<*>?,
      p2 as CoroutineContinuation<*>
    ) as AnchoredDragBody).invokeSuspend(Unit)
  }

  override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
    // Only state and block are shared with the copy, so concurrent runs never see each other's
    // value or label.
    val body = AnchoredDragBody(state, completion, block)
    body.value = value
    return body as CoroutineContinuation<Unit>
  }

  @JvmField
  var `value`: Any? = null

  @JvmField
  var label = 0

  override fun invokeSuspend(`$result`: Any?): Any? {
    val result = SuspendMarker.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultChecks.checkResult(`$result`)
        val anchors = value as DragAnchors<Any?>?
        val anchoredDragScope = state.dragScope
        label = 1
        // label is set before the call so that a resume after suspension enters branch 1 and block
        // does not run twice.
        if (block
            .invoke(anchoredDragScope, anchors, this) === result
        ) {
          return result
        }
      }

      1 -> {
        ResultChecks.checkResult(`$result`)
      }

      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
    return Unit
  }
}
