/*
 * Sends a typing event and then waits intervalTime seconds, repeating until cancelled.
 */
package unnamed

suspend fun JobScope.periodicTask(viewModel: FloatingCommentCreationVM, intervalTime: Long) {
    while (isActive) {
        viewModel.sendTypingEventSuspend()
        delay(intervalTime * 1000)
    }
}
