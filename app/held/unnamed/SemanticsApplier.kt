/*
 * A function object that applies each given view state to one fixed semantics config.
 */
package unnamed

class SemanticsApplier(
    private val config: SemanticsConfig
) : (ViewState) -> Unit {
    override fun invoke(viewState: ViewState) {
        viewState.applyTo(config)
    }
}
