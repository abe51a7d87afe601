/*
 * Collects every emission of the flow into the receiver's value, in the caller's context.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal suspend inline fun zoc<Any?>.collectIntoState(flow: Flow<Any?>): Unit {
  flow.collect(InnerStateUpdateCollector(this))
}
