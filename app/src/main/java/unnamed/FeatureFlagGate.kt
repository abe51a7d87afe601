package unnamed

/** Whether a feature is switched off for this user; the match list waits to load until its flag is not blocked. */
interface FeatureFlagGate {
    suspend fun isBlocked(flag: FeatureFlag): Boolean
}
