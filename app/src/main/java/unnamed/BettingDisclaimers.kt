/*
 * Optional header and footer disclaimer texts; either may be null.
 */
package unnamed

data class BettingDisclaimers(
    val textFooter: String?,
    val textHeader: String?
)
