/*
 * Acts as a bound reference to UserProfileViewModel.changeNewsletterConsent. Invoking it stores
 * the new newsletter consent and then posts a long snackbar confirming either the subscription or
 * the unsubscription.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class NewsletterConsentReference(
    viewModel: UserProfileViewModel,
) : FunctionReferenceImpl(
    1,
    viewModel,
    UserProfileViewModel::class.java,
    "changeNewsletterConsent",
    "changeNewsletterConsent(Z)V",
    0,
), (Boolean) -> Unit {

    override fun invoke(
        subscribed: Boolean,
    ) {
        // The receiver is the view model given to the constructor, so this cast holds.
        val receiver = this.receiver as UserProfileViewModel
        with(receiver) {
            // Consent is stored first; the message that follows does not depend on any result of
            // this call.
            userProvider.setNewsletterConsent(subscribed)
            val productName = com.nornera.mobile.android.feature.more.R.string.product_name
            // Whichever string is chosen takes the product name as its format argument.
            val messageStringId = if (subscribed) {
                com.nornera.mobile.android.feature.more.R.string.page_profile_alert_subscribedToEmails
            } else {
                com.nornera.mobile.android.feature.more.R.string.page_profile_alert_unsubscribedFromEmails
            }
            errorEvents.send(
                value = SnackbarMessage.LongMessage(
                    type = MessageStyle.Normal,
                    message = TabName.Label(
                        label = resources.getString(
                            messageStringId,
                            resources.getString(productName),
                        ),
                    ),
                ),
            )
        }
    }
}
