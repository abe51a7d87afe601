/*
 * Ignores the screen arguments and wraps the held scope in a new LifecycleScopeDisposable on every
 * call.
 */
package unnamed

class SubscriptionMapper(
    private val source: LifecycleScope<Any>,
) : (ScreenArgs) -> LifecycleScopeDisposable {

    override fun invoke(value: ScreenArgs): LifecycleScopeDisposable = LifecycleScopeDisposable(source)
}
