/*
 * Builds a ShoppingViewState from the stored dependencies, then fills in its email, state and
 * status from the ScreenStateValues passed to invoke.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ResetPasswordViewModelFactory(
    private val navigator: CoroutineScope,
    private val validator: InputValidator2,
    private val dispatcher: ChannelHolder,
    private val strings: PurchaseStore,
    private val clock: CompositionKey,
) : Function1<Any?, ShoppingViewState> {
    override fun invoke(value: Any?) = ShoppingViewState(
        connectivityStateHolder = navigator,
        inputValidator = validator,
        interactionSource = dispatcher,
        networkErrorInfoProvider = strings,
        tracker = clock,
    ).apply {
        // Any argument other than ScreenStateValues throws ClassCastException. state is recomputed
        // by the validator from the email rather than copied.
        val values = value as ScreenStateValues
        email.value = values.email
        state.value = validator.validate(values.email)
        status.value = values.status
    }
}
