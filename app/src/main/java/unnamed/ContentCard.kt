/*
 * Models two content card kinds, a web link or a competition by uuid, sharing an icon, allowed
 * countries and optional start and end times.
 */
package unnamed

sealed class ContentCard {
    abstract val icon: String
    abstract val allowedCountries: List<String>
    abstract val startDate: TimestampMilliseconds?
    abstract val endDate: TimestampMilliseconds?

    data class WebView(
        val title: String,
        val link: String,
        override val icon: String,
        override val allowedCountries: List<String>,
        override val startDate: TimestampMilliseconds?,
        override val endDate: TimestampMilliseconds?,
        val tabIndex: Int?
    ) : ContentCard()

    /**
     * Differs from WebView only in carrying a uuid instead of a link.
     */
    data class CompetitionView(
        val title: String,
        val uuid: String,
        override val icon: String,
        override val allowedCountries: List<String>,
        override val startDate: TimestampMilliseconds?,
        override val endDate: TimestampMilliseconds?,
        val tabIndex: Int?
    ) : ContentCard()
}
