/*
 * Base for a Ktor engine named ktor-okhttp whose coroutine context is built lazily on first
 * access. registerListener hooks client setup into the INSTALL pipeline phase, and close completes
 * the context's job at most once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

abstract class OkHttpEngineBase : AdSession {

    val dispatcher: CoroutineContext = ConfigDefaults.defaultSpacing
    val engineName: String = "ktor-okhttp"
    val coroutineContextLazy: Lazy<CoroutineContext> = lazy(CoroutineContextInitializer(this))

    @Volatile
    private var closed: Int = 0

    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value

    final override fun registerListener(client: HttpClientHolder) {
        client.pipeline.intercept(ClientPhase.INSTALL, ClientSetupBlock(client, this, null))
    }

    override fun close() {
        // The atomic swap from 0 to 1 on closed makes repeated or concurrent close calls return
        // without touching the job again.
        if (!closedUpdater.compareAndSet(this, 0, 1)) {
            return
        }
        val element = coroutineContext.get(Job.JobKey.KEY)
        if (element is CloseableJobElement) {
            element.complete()
        }
    }

    override val keys: Set<TypedMarker<*>>
        get() = EmptySet

    companion object {
        /**
         * The updater finds its field by the name closed, so that field must stay a volatile Int
         * with that name, or creating the updater fails.
         */
        @JvmField
        val closedUpdater: AtomicIntegerFieldUpdater<OkHttpEngineBase> = AtomicIntegerFieldUpdater.newUpdater(
            OkHttpEngineBase::class.java,
            "closed" as String
        )
    }
}
