/*
 * Returns primary's name, else a fallback string computed once and then cached.
 */
package unnamed

class FallbackStringProvider(
    val primary: WorkerComponent,
    val fallback: StringSupplier2
) : StringProvider {

    val lazyFallback = lazy(fallback::get)

    override fun get() = primary.getName() ?: lazyFallback.value
}
