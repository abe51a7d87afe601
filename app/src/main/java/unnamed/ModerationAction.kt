package unnamed

/**
 * One entry of a comment's moderation menu: its title and what tapping it runs.
 */
class ModerationAction(val title: String, val action: () -> Unit)
