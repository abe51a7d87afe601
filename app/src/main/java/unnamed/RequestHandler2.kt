package unnamed

/**
 * Request handler.
 */
interface RequestHandler2 {
    /**
     * Handles requests.
     *
     * @param id the player identifier.
     * @param player the player data.
     * @param name the player name.
     * @param tab the player tab.
     */
    fun handle(id: PlayerUuid, player: SportsDataPlayer? = null, name: String? = null, tab: PlayerPageTab? = null)

    /**
     * Builds the navigation action for the player.
     *
     * @param id the player identifier.
     * @param player the player data.
     * @param tab the player tab.
     * @param isBack the back navigation flag.
     */
    fun request(
        id: PlayerUuid,
        player: SportsDataPlayer? = null,
        tab: PlayerPageTab? = null,
        isBack: Boolean
    ): NavigationAction
}
