/*
 * Supplies an AdConfig layout and a BottomBanner style builder on request.
 */
package unnamed

interface ViewSpecProvider {
    fun layout(): AdConfig

    fun styleBuilder(): BottomBanner.StyleBuilder
}
