package unnamed

/**
 * The conversation sort orders the SDK's public options offer; OWConversationSortOption maps them
 * to and from the gateway's values.
 */
enum class LandaZoSortOption {
    BEST,
    NEWEST,
    OLDEST
}
