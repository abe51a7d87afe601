/*
 * Reacts to a marketing consent toggle. It records the new choice in the view model's validator,
 * then sends a long snackbar through the view model's error events saying the user was subscribed
 * or unsubscribed.
 */
package unnamed

import com.nornera.mobile.android.feature.more.R

internal class MarketingConsentChangeHandler(
    private val viewModel: UserProfileViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(subscribed: Boolean) {
        viewModel.validator.updateMarketingConsent(subscribed)
        val messageRes = if (subscribed) {
            R.string.page_profile_alert_subscribedToEmailMarketing
        } else {
            R.string.page_profile_alert_unsubscribedFromEmailMarketing
        }
        // The chosen message takes the product name as its format argument.
        val message = viewModel.resources.getString(messageRes, viewModel.resources.getString(R.string.product_name))
        val snackbarMessage = SnackbarMessage.LongMessage(
            SnackbarMessageType.Normal,
            MessageText.ItemName(message)
        )
        viewModel.errorEvents.send(snackbarMessage)
    }
}
