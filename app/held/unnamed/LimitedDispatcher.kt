/*
 * Coroutine dispatcher that owns a Scheduler built from the given core and max pool sizes, name
 * and idle keep-alive, and hands both regular and yielded blocks to it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public open class LimitedDispatcher(corePoolSize: Int, maxPoolSize: Int, schedulerName: String, idleWorkerKeepAliveNs: Long) : CloseableCoroutineDispatcher() {

    public val dispatcher: Scheduler = Scheduler(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatchTask(block, true, 2)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatchTask(block, false, 6)
    }
}
