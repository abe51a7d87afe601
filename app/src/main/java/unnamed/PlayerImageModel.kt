package unnamed

/**
 * A competition as the sports rows show it. Its callers (PageItem.SummaryStandings, FeedItem) name the type only; the fields the other held callers give it differ from file to file (id/logoUrl, competitionId/image/area).
 */
class PlayerImageModel
