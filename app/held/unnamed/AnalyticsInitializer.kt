/*
 * Hands a new RulesLoader to the executor from SdkExecutors.executor(); any exception raised while
 * getting the executor or submitting is swallowed.
 */
package unnamed

object AnalyticsInitializer {
    @JvmField
    var initialized = false

    @JvmStatic
    fun scheduleTask() {
        try {
            val scheduledExecutorService = SdkExecutors.executor()
            scheduledExecutorService.execute(RulesLoader())
        } catch (e: Exception) {
            // scheduling failures are ignored
        }
    }

}
