/*
 * Value holder for the single betterCollectiveEnabled flag.
 */
package unnamed

data class CommercialInfo(
    val betterCollectiveEnabled: Boolean
)
