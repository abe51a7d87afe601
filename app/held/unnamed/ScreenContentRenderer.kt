/*
 * Column content for the contact-us screen as a composable lambda. It passes the captured status,
 * inputs, change callbacks, submit action and keyboard actions to ContactUsScreen.Content, or
 * skips to the group end when recomposition can be skipped.
 */
package unnamed

class ScreenContentRenderer(
    @JvmField val status: ContactUsStatus,
    @JvmField val inputsState: ContactUsInputsState,
    @JvmField val onNameChange: (String) -> Unit,
    @JvmField val onEmailChange: (String) -> Unit,
    @JvmField val onMessageChange: (String) -> Unit,
    @JvmField val onSubmit: () -> Unit,
    @JvmField val keyboardActions: ContactUsKeyboardActions
) : TriFunction {
    override fun apply(scope: Any?, composer: Any?, changed: Any?): Any? {
        scope as ColumnScope
        val composerImpl = composer as Composer
        // Skips recomposition when nothing relevant changed and the composer allows it.
        if (((changed as Number).toInt() and 0x51) == 16 && composerImpl.getSkipping()) {
            // Example: changed 16 masked with 0x51 stays 16, so this skip happens when the
            // composer is skipping; changed 17 masks to 17 and the content is rendered instead.
            composerImpl.skipToGroupEnd()
        } else {
            ContactUsScreen.Content(
                status,
                inputsState,
                onNameChange,
                onEmailChange,
                onMessageChange,
                onSubmit,
                keyboardActions,
                composerImpl,
                0
            )
        }
        return Unit
    }
}
