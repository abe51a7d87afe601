/*
 * Sends a READING event with the view model's post ID as its analytics parameter.
 */
package unnamed

public suspend fun ConversationViewModel3.sendReadingEvent() {
  getSendEventUseCase()
    .sendEvent(
      SortOrder.READING,
      SendEventUseCase.AnalyticsParams(getPostId()),
    )
}
