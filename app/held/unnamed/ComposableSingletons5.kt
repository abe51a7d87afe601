/*
 * Holds three prebuilt composable lambdas, each wrapped in a ComposableLambda5 with its own fixed
 * integer key, so call sites share one instance. Each lambda checks its third parameter's masked
 * bits and the composer's skipping flag before doing any work.
 */
package unnamed

object ComposableSingletons5 {
    val composableLambda1: ComposableLambda5 =
        ComposableLambda5(941453016, { p1, p2, p3 ->
            if ((p3 and 0x51) == 16 && p2.skipping) {
                // When the masked flags equal 16 and the composer can skip, the whole group is
                // skipped and the menu button is not recomposed.
                p2.skipToGroupEnd()
            } else {
                ToolbarButtons.menuButtonWithState(
                    isProfileSelected = false,
                    modifier = null,
                    composer = p2,
                    changed = 0,
                    defaultsChanged = 3
                )
            }
        }, false)

    val composableLambda2: ComposableLambda5 =
        ComposableLambda5(-2031104881, { p1, p2, p3 ->
            if ((p3 and 0x51) == 16 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                ToolbarButtons.closeButtonWithState(0, 15, 0L, p2, null, null, false)
            }
        }, false)

    val composableLambda3: ComposableLambda5 =
        ComposableLambda5(1780467789, { p1, p2, p3 ->
            if ((p3 and 0x51) == 16 && p2.skipping) {
                // This lambda only handles the skip case; when not skipping it emits nothing.
                p2.skipToGroupEnd()
            }
        }, false)
}
