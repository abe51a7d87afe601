/*
 * Holds the suspended state of getRelevantAbTestData and, when resumed, re-enters that method with
 * itself.
 */
package unnamed

@DebugMetadata(c = "landaZo.core.data.repository.AbTestGroupRepository", f = "AbTestGroupRepository.kt", l = [58], m = "getRelevantAbTestData")
class AbTestDataContinuation(
  val repository: AbTestGroupRepository,
  continuation: Continuation<*>?,
) : ContinuationImpl(continuation) {
  var forceRefresh: Boolean = false
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Any): Any? {
    this.result = result
    // Setting the sign bit marks this as a resume, so the callee reuses this object instead of
    // making a new one.
    this.label = this.label or Int.MIN_VALUE
    return repository.getRelevantAbTestData(null, false, null, this)
  }
}
