package unnamed

sealed class MatchCard
