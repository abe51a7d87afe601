/*
 * Suspendable one-argument lambda that passes RestartableRunner two things: a reader of the
 * state's current anchors and an AnchoredDragBody wrapping block. It then waits for the runner to
 * finish. Each invoke runs a fresh copy made by create, and label marks whether the runner has
 * already been started.
 */
package unnamed

class AnchoredDragInvoker2(
  @JvmField val state: AnchoredDragState<Any?>,
  p1: CoroutineContinuation<*>?,
  @JvmField val block: TriFunction<DragScope, DragAnchors<Any?>?, CoroutineContinuation<in Unit>, Any?>
) :
  CoroutineLambda(1, p1), Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    return (create(p1 as CoroutineContinuation<*>) as AnchoredDragInvoker2).invokeSuspend(Unit)
  }

  override fun create(completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
    return AnchoredDragInvoker2(state, completion, block) as CoroutineContinuation<Unit>
  }

  @JvmField
  var label = 0

  override fun invokeSuspend(`$result`: Any?): Any? {
    val result = SuspendMarker.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultChecks.checkResult(`$result`)
        val inputs = AnchoredDragStateReader(state)
        val body = AnchoredDragBody(state, null, block)
        label = 1
        // When the runner suspends, the marker is passed up, and the resume comes back through
        // branch 1, which only checks the result.
        if (RestartableRunner.run(inputs, body, this) === result) {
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
