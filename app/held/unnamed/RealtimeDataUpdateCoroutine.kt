/*
 * Publishes newly received realtime data by assigning it to the service's state holder. Nothing in
 * this body suspends, so one call of invokeSuspend runs it to the end and returns Unit. Label 1 is
 * reached only on a resume, where the body just checks the result for a failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import landaZo.core.domain.model.RealtimeData

@DebugMetadata(c = "landaZo.core.utils.RealtimeDataService\$onRealtimeDataReceived\$1", f = "RealtimeDataService.kt", l = [125], m = "invokeSuspend")
class RealtimeDataUpdateCoroutine(
  val service: RealtimeDataService,
  val data: RealtimeData,
  completion: Continuation<*>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    RealtimeDataUpdateCoroutine(service, data, completion) as Continuation<Unit>

  override fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as CoroutineScope, completion as Continuation<*>) as RealtimeDataUpdateCoroutine).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> {
        // Rethrows if the coroutine was resumed with a failed result before doing any work.
        ResultKt.throwOnFailure(result)
        val stateHolder = service.stateHolder
        // The label moves on before the write, so a later resume does not assign the data again.
        label = 1
        stateHolder.value = data
      }
      1 -> ResultKt.throwOnFailure(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    return Unit
  }
}
