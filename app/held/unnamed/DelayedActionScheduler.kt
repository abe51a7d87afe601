package unnamed

class DelayedActionScheduler(
    val scope: g36,
    private val clock: TimeProvider,
) : RefreshScheduler {

    var job: es8? = null

    /**
     * -100 means not started yet. The start time is captured on the first start only and kept
     * across restarts.
     */
    private var startMillis: Long = -100L

    override fun start(action: Function1<*, *>, interval: Int) {
        // Cancels any running loop first, so at most one loop runs.
        stop()
        // Seconds to milliseconds; 30 becomes 30000.
        val intervalMillis = interval * 1_000L
        if (startMillis == -100L) {
            startMillis = clock.now().millis
        }
        job =
            rk4.h(
                scope,
                null,
                null,
                RefreshLoop(
                    this@DelayedActionScheduler,
                    intervalMillis,
                    action,
                    null
                ),
                3
            )
    }

    override fun stop() {
        job?.p(null)
        job = null
    }
}
