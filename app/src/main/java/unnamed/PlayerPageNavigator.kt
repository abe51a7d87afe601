package unnamed

/**
 * The player navigation ([RequestHandler2], which nothing else implements): the player page's action with the arguments
 * its fragment reads ("playerUuid", "playerLinkingTab"), performed on the main graph.
 */
class PlayerPageNavigator(private val navigator: DeeplinkNavigator) : RequestHandler2 {
    override fun handle(id: PlayerUuid, player: SportsDataPlayer?, name: String?, tab: PlayerPageTab?) =
        navigator.open(request(id, player, tab, false))

    override fun request(id: PlayerUuid, player: SportsDataPlayer?, tab: PlayerPageTab?, isBack: Boolean) = NavigationAction(
        NewPlayerDestination.id, "PlayerPage", NavigationOptions.standard,
        NavArguments().apply {
            putString("playerUuid", id.value)
            putString("playerLinkingTab", tab?.name)
        },
    )
}
