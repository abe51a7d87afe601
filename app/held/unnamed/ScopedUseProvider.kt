package unnamed

/** Provides a [ScopedComponent] built on the scope from [scopeProvider]. */
class ScopedUseProvider(
    val factory: ContextHolder3,
    val scopeProvider: yuc<ComponentScope>,
) : yuc<ScopedComponent> {
    /**
     * Asks scopeProvider for a scope on every call, and a new ScopedComponent is built each time.
     */
    override fun get(): ScopedComponent {
        val scope = scopeProvider.get()
        // The module instance is required, but the component is built from the scope alone.
        factory.javaClass
        return ScopedComponent(scope)
    }
}
