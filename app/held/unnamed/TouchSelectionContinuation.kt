/*
 * Holds the suspended state of touchSelection between suspensions. invokeSuspend stores the
 * resumed value and calls touchSelection again with this continuation.
 */
package unnamed

class TouchSelectionContinuation(completion: Continuation2<Unit>?) : ContinuationImpl(completion) {
  var selectionState: PointerEventHost? = null
  var dragState: PlaybackCallback? = null
  var position: EventItem? = null

  var result: Any? = null
  var label: Int = 0
  override fun invokeSuspend(value: Any?): Any? {
    result = value
    // Setting the sign bit of label marks the call as a resumption rather than a fresh start.
    this.label = this.label or Int.MIN_VALUE
    return touchSelection(
      null, null, null, this
    )
  }
}
