/*
 * Asks the UI to show a login prompt by sending ShowLoginPrompt through the state's eventChannel.
 */
package unnamed

internal suspend fun CommentingScreenState.notLoggedInEmitter() {
    this.eventChannel.send(ListEvent.ShowLoginPrompt)
}
