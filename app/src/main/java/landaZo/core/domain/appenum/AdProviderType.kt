package landaZo.core.domain.appenum

/**
 * Defines different ad provider.
 */
enum class AdProviderType {
    GOOGLE_ADS,
    WEB_VIEW_ADS,
    PUBMATIC_ADS,
    /**
     * Stands for the case where no ad provider is used.
     */
    NO_ADS
}
