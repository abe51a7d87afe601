package unnamed

/**
 * The match list's texts in MatchListViewModel2's form (the held UrlConfig.kt is another version of
 * this name, the endpoints): its empty state's message and action button label.
 */
class UrlConfig(val strings: Strings) {
    class Strings(val stateText: String, val actionButtonText: String)
}
