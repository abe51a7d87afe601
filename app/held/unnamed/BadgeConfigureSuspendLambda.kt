package unnamed

// Started from OWUserSubscriberBadge.configure to hand the value to the view model inputs.
internal class BadgeConfigureSuspendLambda(
    private val viewModel: SubscriberBadgeViewModel,
    private val badgeConfig: Int,
) {
    /**
     * Forwards badgeConfig unchanged to the view model inputs on each call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.inputs().configure(badgeConfig)
    }
}
