/*
 * Lists the kinds of user action that an event can stand for.
 */
package landaZo.core.domain.appenum

enum class UserActionEventType {
    ADD_COMMENT,
    REPLY_COMMENT,
    OPEN_BLITZ,
    EDIT_COMMENT,
    REPORT_REASONS,
    COMMENT_CLARITY,
    COMMENT_THREAD
}
