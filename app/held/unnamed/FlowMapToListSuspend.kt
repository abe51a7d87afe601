/*
 * Returns a suspend lambda that runs the receiver query through a CursorFlowMapper and awaits the
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun QuerySource<Any>.FlowMapToListSuspend(): suspend CoroutineScope.() -> Any? = {
    val query = this@FlowMapToListSuspend
    query.execute(CursorFlowMapper(query)).await()
}
