/*
 * Builds an error event from the throwable and screenName, then sends it tagged with
 * this.screenName.
 */
package unnamed

suspend fun BaseViewModel.handleErrorCoroutine(throwable: Throwable, screenName: String) {
    errorEventFactory.createExceptionError(throwable, screenName).let { event ->
        sendErrorEventUseCase.execute(this.screenName, event)
    }
}
