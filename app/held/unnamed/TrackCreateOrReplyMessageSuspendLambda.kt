package unnamed

// Reports a click on "create message" from the main screen.
internal fun ConversationVM.createMessageClickedTracking(
    screenName: String?,
    chatTitle: String?,
    messageSource: String?,
): suspend () -> Unit = {
    sendEventUseCase().sendEvent(
        SortOrder.CREATE_MESSAGE_CLICKED,
        SendEventUseCase.AnalyticsParams(
            postId = postId(),
            screenName = screenName,
            chatTitle = chatTitle,
            initMethod = "main",
            messageSource = messageSource,
        )
    )
}
