package unnamed

import com.nornera.mobile.android.feature.editorial.ui.R

/**
 * Sends the subscribe choice for the current value, passes a successful result to
 * [SubscriptionSuccessHandler] and shows an error message on failure.
 */
suspend fun subscribeClicked(
    state: NewsletterWidgetState,
    subscribe: Boolean,
) {
    val dependencies = state.dependencies
    // Throws ClassCastException if the title state holds anything but a String.
    val index = state.titleState.value as String
    val result = dependencies.load(index, subscribe)
    val receiver = SubscriptionSuccessHandler(state)
    // Errors ignore their cause and always show the generic something-went-wrong message.
    when (result) {
        is DataResult.Error<*> -> NewsletterWidgetState.dispatchAction(
            state,
            MessageType.Error,
            ItemName.Resource(
                R.string.generic_somethingWentWrong,
            ),
        )

        is DataResult.Success<*> -> receiver.invoke(result.data)
    }
}
