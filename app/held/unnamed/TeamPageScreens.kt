/*
 * Holds the TeamPage block spec, with EmptyScreenArgs in all three argument slots.
 */
package unnamed

object TeamPageScreens {
    /** Team Page */
    val teamPage = BlockSpec(
        "TeamPage",
        EmptyScreenArgs,
        EmptyScreenArgs,
        EmptyScreenArgs,
    )
}
