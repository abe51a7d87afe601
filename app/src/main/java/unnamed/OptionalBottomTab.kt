package unnamed

/**
 * A bottom tab the remote config adds (RemoteConfig.optionalBottomTabConfig): a web page or a
 * competition, placed at [position].
 */
sealed class OptionalBottomTab {
    abstract val id: String
    abstract val title: String
    abstract val trackingName: String
    abstract val icon: String?
    abstract val selectedIcon: String?
    abstract val position: Int?

    data class Web(
        override val id: String,
        override val title: String,
        val url: String,
        override val trackingName: String,
        override val icon: String?,
        override val selectedIcon: String?,
        override val position: Int?,
    ) : OptionalBottomTab()

    data class Competition(
        override val id: String,
        val competitionId: String,
        override val title: String,
        override val trackingName: String,
        override val icon: String?,
        override val selectedIcon: String?,
        override val position: Int?,
    ) : OptionalBottomTab()
}
