package unnamed

/**
 * The match page's betting odds (PageItem.BettingOdds). Written from its caller, which names the type only.
 */
class CommentStatus2
