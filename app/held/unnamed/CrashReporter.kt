/*
 * Links an error handler to a crash-reporting controller. On construction it passes the current
 * user id through StringTrimmer with a 1024 limit and stores it in the controller's metadata. It
 * queues a persist task only when the id changed. Each reported error becomes a non-fatal write
 * task on the controller's task queue, stamped with the current thread and time.
 */
package unnamed

class CrashReporter(
    original: UserIdSource,
    val reporter: Logger2,
    val config: CrashylticsLogger2,
) : ErrorHandler {
    init {
        var trimedString: String? = original.get()
        val metadata = config.crashlytics.controller.userMetadata
        trimedString = StringTrimmer.trim(1024, trimedString)

        // The user id is only stored and persisted when it changed
        val changed = synchronized(metadata.userId) {
            if (trimedString == metadata.userId.reference) {
                false
            } else {
                metadata.userId.set(trimedString, true)
                true
            }
        }
        if (changed) {
            metadata.backgroundWorker.submit(PersistUserIdTask(metadata))
        }
    }

    override fun onError(throwable: Throwable, correctAnr: Boolean) {
        // When correctAnr is set, errors the classifier treats as expected are dropped before
        // anything is logged or queued.
        if (correctAnr && ErrorClassifier.isExpected(throwable)) {
            return
        }
        if (throwable == null) {
            CrashLogger.LOGGER.probeInfoLoggingOnce()
        } else {
            val controller = config.crashlytics.controller
            val thread = Thread.currentThread()
            val timestamp = System.currentTimeMillis()
            val task = NonFatalWriteTask(controller, timestamp, throwable, thread)
            controller.taskQueue.submit(QueuedRunnable(task))
        }
    }
}
