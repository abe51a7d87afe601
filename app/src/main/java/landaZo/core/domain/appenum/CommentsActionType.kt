package landaZo.core.domain.appenum

/**
 * Defines the type of action perform by the user on the comment/s.
 */
enum class CommentsActionType {
    /**
     * Constants carry no data, so callers dispatch on the constant alone.
     */
    SHOW_MORE_REPLIES,
    HIDE_REPLIES,
    RANK_LIKE,
    RANK_DISLIKE,
    REPLY,
    CALL_MENU,
    CALL_USER_AVATAR,
    CALL_USER_NAME,
    COPY_MESSAGE_TEXT,
    NAVIGATE_TO_COMMENT,
    MARK_AS_VIEWED,
    SHOW_REJECTED_INFO,
    SHOW_PENDING_INFO,
    CALL_MODERATION_MENU,
    READ_MORE,
    CLICK_ON_URL,
    SHARE,
    CLICK_BACKGROUND,
    TEXT_CONTENT_CLICK
}
