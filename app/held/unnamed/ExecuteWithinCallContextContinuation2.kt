package unnamed

import io.ktor.client.engine.ClientEngineClosedException
import kotlinx.coroutines.Job

/** Executes [request] on this engine, failing when the engine's job is no longer active. */
suspend fun HttpEngine.executeWithinCallContext(request: RequestData): Any? {
    val callJob = this.coroutineContext[Job]
    // A missing Job counts as closed, so execute runs only while the context's job is active.
    if (callJob == null || !callJob.isActive) throw ClientEngineClosedException()
    return execute(request)
}
