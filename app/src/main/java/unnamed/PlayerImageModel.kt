package unnamed

/**
 * A competition as the sports rows show it. Written from its callers (PageItem.SummaryStandings, FeedItem): they name the type only; the fields the other held callers give it differ from file to file (id/logoUrl, competitionId/image/area).
 */
class PlayerImageModel
