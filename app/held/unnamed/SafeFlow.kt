/*
 * A FlowBase subclass that stores a suspending block receiving a FlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SafeFlow<T>(
    val block: suspend (FlowCollector<T>) -> Unit
): FlowBase<T>()
