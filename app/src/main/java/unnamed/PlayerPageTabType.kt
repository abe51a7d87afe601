package unnamed

/** CommonPlayerPageViewModel's name for the player page's tabs, [PlayerPageTab] (RequestHandler2's). */
typealias PlayerPageTabType = PlayerPageTab
