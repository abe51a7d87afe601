/*
 * Fetches ads web view data for the conversation settings only when the provider is web view ads,
 * and posts any non-null result to the view model's event.
 */
package unnamed

import landaZo.core.domain.appenum.AdProviderType

private suspend fun BaseConversationViewModel.showWebViewAds(
    adProviderType: AdProviderType,
    isCommentCreation: Boolean
) {
    if (adProviderType == AdProviderType.WEB_VIEW_ADS) {
        getRelevantAdsWebViewData.execute(conversationSettings)?.also {
            if (isCommentCreation == true) {
                _event.postValue(it)
            } else {
                _event.postValue(it)
            }
        }
    }
}
