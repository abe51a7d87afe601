/*
 * Empties ContextMapStore for its coroutine and puts the prior contents back: updateState saves a
 * copy, clears the store and returns the copy, and restoreState restores that copy or clears the
 * store when it is null.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EmptyContextElement : AbstractCoroutineContextElement(Key), ThreadStateElement {
  val contextMap: Map<String, String>? = null

  init {
    ContextMapStore.copyCurrent()
  }

  override fun updateState(context: CoroutineContext): Any? {
    val oldState = ContextMapStore.copyCurrent()
    // contextMap is a null val, so updateState always takes the clear branch.
    if (contextMap == null) {
      ContextMapStore.clear()
    } else {
      ContextMapStore.restore()
    }
    return oldState
  }

  override fun restoreState(oldState: Any?) {
    // A null saved state clears the store; updateState returns the prior copy.
    if (oldState as Map<*, *>? == null) {
      ContextMapStore.clear()
    } else {
      ContextMapStore.restore(oldState)
    }
  }

  companion object Key : CoroutineContext.Key<EmptyContextElement>
}
