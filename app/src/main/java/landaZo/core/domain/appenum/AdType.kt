package landaZo.core.domain.appenum

/**
 * Defines different ad types.
 */
enum class AdType(val value: String) {
    /**
     * The lowercase value string is kept separately from the constant name.
     */
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    VIDEO("video")
}
