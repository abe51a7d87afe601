package unnamed

/**
 * One entry of the match page's commentary (PageItem.Commentary). Written from its caller, which names the type only.
 */
sealed class TimelineEvent
