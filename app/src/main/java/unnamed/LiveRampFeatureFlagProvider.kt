package unnamed

class LiveRampFeatureFlagProvider(
    private val flagRepository: SettingsStore,
) : () -> Any? {

    private val flagKey = "feature_flag_liveramp"

    /**
     * Reads the stored value on every call; nothing is cached.
     */
    override fun invoke(): Any? {
        return flagRepository.getString(flagKey)
    }
}
