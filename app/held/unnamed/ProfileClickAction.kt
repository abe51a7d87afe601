package unnamed

class ProfileClickAction(
    private val receiver: TabsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Builds a new NavigationAction to ProfileDestination, labelled "Profile", on every click.
        val profileAction = NavigationAction(
            ProfileDestination,
            "Profile",
            destArgs(sourceScreen(), targetScreen()),
            null,
        )
        receiver.navigator.navigate(profileAction, true)
    }
}
