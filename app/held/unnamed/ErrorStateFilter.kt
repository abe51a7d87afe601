/*
 * Returns true only for a ScreenState.Error, and false for null.
 */
package unnamed

internal object ErrorStateFilter : (ScreenState?) -> Boolean {
    override fun invoke(viewState: ScreenState?) = viewState is ScreenState.Error
}
