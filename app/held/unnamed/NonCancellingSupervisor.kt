package unnamed

/**
 * Job whose [handleException] always returns false.
 */
class NonCancellingSupervisor(job: Job) : SupervisorBase(job) {
    /**
     * Never claims an exception as handled, whatever its type.
     */
    override fun handleException(exception: Throwable): Boolean = false
}
