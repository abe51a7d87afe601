package unnamed

/**
 * Where the app's servers are. The GraphQL endpoint comes from the system property
 * [GRAPHQL_URL_PROPERTY] (e.g. `-Dnornera.graphql.url=http://127.0.0.1:8080`); unset, it points at
 * a reserved name that never resolves, so no run reaches an outside server. The secondary (dev)
 * endpoint comes from [GRAPHQL_SECONDARY_URL_PROPERTY] and is used when [Settings.useSecondaryEndpoint].
 */
class Environment(
    val endpoints: Endpoints = Endpoints.fromSystemProperties(),
    val settings: Settings = Settings { System.getProperty(USE_SECONDARY_PROPERTY).toBoolean() },
) {
    class Endpoints(private val primary: String, private val secondary: String) {
        fun primaryUrl(): String = primary
        fun secondaryUrl(): String = secondary

        companion object {
            fun fromSystemProperties(): Endpoints {
                val primary = System.getProperty(GRAPHQL_URL_PROPERTY) ?: UNREACHABLE
                return Endpoints(primary, System.getProperty(GRAPHQL_SECONDARY_URL_PROPERTY) ?: primary)
            }
        }
    }

    fun interface Settings {
        fun useSecondaryEndpoint(): Boolean
    }

    companion object {
        const val GRAPHQL_URL_PROPERTY = "nornera.graphql.url"
        const val GRAPHQL_SECONDARY_URL_PROPERTY = "nornera.graphql.secondaryUrl"
        const val USE_SECONDARY_PROPERTY = "nornera.graphql.useSecondary"
        private const val UNREACHABLE = "http://graphql.invalid"
    }
}
