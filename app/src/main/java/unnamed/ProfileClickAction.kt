/*
 * When invoked, navigates the tabs view model's navigator to the profile destination with standard
 * options, passing true as the second argument.
 */
package unnamed

class ProfileClickAction(
    private val receiver: TabsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val profileAction = NavigationAction(
            ProfileDestination.id,
            "Profile",
            NavigationOptions.standard,
            null,
        )
        receiver.navigator.navigate(profileAction, true)
    }
}
