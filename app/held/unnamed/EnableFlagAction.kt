/*
 * When invoked, sets LayoutKeys.flagKey to true on the given ViewState.
 */
package unnamed

object EnableFlagAction : (ViewState) -> Unit {

    override fun invoke(p1: ViewState) {

        p1.set(
            LayoutKeys.flagKey,
            true
        )
    }
}
