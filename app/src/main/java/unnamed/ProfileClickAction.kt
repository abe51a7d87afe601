package unnamed

class ProfileClickAction(
    private val receiver: TabsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Builds a new NavigationAction to ProfileDestination, labelled "Profile", on every click.
        val profileAction = NavigationAction(
            ProfileDestination.id,
            "Profile",
            NavigationOptions.build(DefaultTransitions.enter(), DefaultAnimations.exit(), 126),
            null,
        )
        receiver.navigator.navigate(profileAction, true)
    }
}
