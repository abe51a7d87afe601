package unnamed

/**
 * The sections of the search results, in the order the list shows them.
 */
enum class SearchItemType {
    Team,
    Competition,
    Player,
}
