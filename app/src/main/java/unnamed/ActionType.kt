package unnamed

import landaZo.core.domain.model.config.Config

/** A reader's action that the spot's policy may keep to registered readers (ReportCommentAction asks before reporting). */
enum class ActionType { ReportingComment }

/** Who may take an action, lowest first: a guest, or only a registered reader. */
enum class UserType { Guest, LoggedIn }

/**
 * The readers the spot's config allows [action] to (the held ColorMath.resolveAllowedUserType's rule): a report is kept to
 * registered readers where the spot's moderation has block_report_by_registered; without a config guests may report.
 */
fun allowedUser(action: ActionType, config: Config?): UserType = when (action) {
    ActionType.ReportingComment -> if (config?.moderation?.blockReportByRegistered == true) UserType.LoggedIn else UserType.Guest
}
