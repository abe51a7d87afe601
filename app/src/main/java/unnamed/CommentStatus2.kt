package unnamed

/**
 * The match page's betting odds (PageItem.BettingOdds); its caller names the type only.
 */
class CommentStatus2
