package unnamed

/** The match list's flag (MatchListViewModel2 waits while it is blocked). */
val FeatureFlag.Companion.MatchList: FeatureFlag get() = FeatureFlag("match_list", emptyList(), "")

/** Blocks a feature whose flag the init config registered with the value "false" (FeatureFlag.registry). */
class RegisteredFeatureFlagGate : FeatureFlagGate {
    override suspend fun isBlocked(flag: FeatureFlag): Boolean = FeatureFlag.registry.any { it.key == flag.key && it.value == "false" }
}
