package unnamed

@Suppress("UNCHECKED_CAST")
internal class ChangeTracker(
    provider: ValueProvider<*>,
    parent: ChangeTracker?
) {
    private val provider: ValueProvider<Any> = provider as ValueProvider<Any>

    private val parent: ChangeTracker? = parent

    private val initialValue = this.provider.value

    // The value counts as changed once it is no longer the same instance as the initial one.
    val hasChanged: Boolean
        get() {
            // A change anywhere up the parent chain also marks this tracker changed.
            return provider.value !== initialValue ||
                parent?.hasChanged == true
        }
}
