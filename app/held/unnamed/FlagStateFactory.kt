/*
 * Zero-argument function that creates a new FlagState holding the captured enabled flag on each
 * call.
 */
package unnamed

class FlagStateFactory(
    private val enabled: Boolean
) : Function0<FlagState> {
    override fun invoke(): FlagState =
        FlagState(enabled)
}
