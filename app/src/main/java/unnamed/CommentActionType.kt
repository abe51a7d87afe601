package unnamed

/**
 * The kinds of SDK views a screen reports for the host's customization (NewsEvent/ViewEvent
 * CustomizeView): the conversation's texts, footer and toolbar parts.
 */
enum class CommentActionType {
    COMMUNITY_QUESTION_TEXT_VIEW,
    EMPTY_STATE_READ_ONLY_TEXT_VIEW,
    CONVERSATION_FOOTER_VIEW,
    LOGIN_PROMPT_TEXT_VIEW,
    READ_ONLY_TEXT_VIEW,
    SAY_CONTROL_IN_CONVERSATION_TEXT_VIEW,
    NAVIGATION_TITLE_TEXT_VIEW,
    NAVIGATION_BACK_IMAGE_VIEW,
    NAVIGATION_TOOLBAR_VIEW,
    COMMENT_CREATION_ACTION_IMAGE_BUTTON,
}
