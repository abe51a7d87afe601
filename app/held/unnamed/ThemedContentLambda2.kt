/*
 * Composable content that builds the user profile screen from three flags on config. The consent
 * payload is rebuilt only when a flag's value changes, a back action is created once, and
 * everything is passed to UserProfileScreen.
 */
package unnamed

import androidx.compose.runtime.Composer
class ThemedContentLambda2(
    private val config: UserProfileViewModel,
    private val theme: UserProfileScreenKeyboardActions,
    private val titleState: ValueProvider5<ScreenState3>,
    private val tracker: ValueProvider5<AppUser>,
    private val userState: ValueProvider5<ValidationResult>,
    private val scope: CoroutineContextProvider,
    private val navigator: BottomSheetController
) : Function2<Composer, Int, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked change flags equal 2 and the composer allows
        // skipping. skipToGroupEnd keeps the composition's group structure aligned with the
        // previous pass.
        if ((changed and 0xb) != 0x2 || !composer.getSkipping()) {
            val userDetailsUiState = rememberFromSource(config.isLoading, composer)
            val marketingConsentState = rememberFromSource(config.isSubmitEnabled, composer)
            val testingConsentState = rememberFromSource(config.isError, composer)
            composer.startReplaceableGroup(-623507587)
            // Remembered values are stored by position, so these groups and their
            // rememberedValue/updateRememberedValue calls must keep the same order on every
            // composition.
            val invalid = composer.changed(userDetailsUiState.getValue() as Boolean) or composer.changed(marketingConsentState.getValue() as Boolean) or composer.changed(testingConsentState.getValue() as Boolean)
            var consentPayload = composer.rememberedValue()
            // For example, if isError flips from false to true, testingConsentState changes and a
            // new payload is stored. If no flag changes, the stored payload is reused.
            if (invalid || consentPayload === Composer.Empty) {
                consentPayload = UserProfileConsentPayload(userDetailsUiState.getValue() as Boolean, NewsletterConsentReference(config), marketingConsentState.getValue() as Boolean, MarketingConsentChangeHandler(config), testingConsentState.getValue() as Boolean, TestingConsentChangeHandler(config))
                composer.updateRememberedValue(consentPayload)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-623517429)
            var onBack = composer.rememberedValue()
            // This group has no change check, so the SelectorAction created on first composition
            // is kept for the node's lifetime.
            if (onBack === Composer.Empty) {
                onBack = SelectorAction(2)
                composer.updateRememberedValue(onBack)
            }
            composer.endReplaceableGroup()

            UserProfileScreen(titleState.getValue(), tracker.getValue(), theme, userState.getValue(), ConfigSubmitAction(config), ConfigDismissAction(config), onBack as () -> kotlin.Unit, LaunchCoroutineAction(scope, navigator), (consentPayload as UserProfileConsentPayload), composer, 0x180000)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
