package unnamed

/** The betting partner the Betting tab shows offers of; null without one (then BettingViewModel runs the page). */
fun interface PartnerIdProvider {
    fun get(): String?
}
