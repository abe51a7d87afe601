/*
 * Holds one match-list group with its id, name, active flag and round ids, plus content that is
 * loading, an error, or a list of match cards.
 */
package unnamed

/**
 * With the defaults, the group is inactive and its content is a successful empty list, not
 * loading.
 */
data class CompetitionMatchListGroup(val id: String = "", val name: String = "", val isActive: Boolean = false,
                                     val content: Content = Content.Success(emptyList()),
                                     val roundIds: List<String> = emptyList()) {
    public sealed class Content {
        public data object Loading : Content()

        public data object Error : Content()

        public data class Success(val matches: List<MatchCard>) : Content()
    }
}
