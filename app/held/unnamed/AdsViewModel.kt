/*
 * Exposes two conversation ads components: one loads ads, the other supplies ad settings.
 */
package unnamed

interface AdsViewModel : BaseViewModel {
    val adsProvider: ConversationAdsComponent
    val adsState: ConversationAdsComponent
}
