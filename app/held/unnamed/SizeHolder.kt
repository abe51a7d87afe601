/*
 * Exposes one static LazyStateHolder whose ColorValue comes from ZeroSizeFactory.
 */
package unnamed

internal object SizeHolder {
    @JvmField
    val zeroSize: LazyStateHolder<ColorValue> = StateHolders.lazyOf(ZeroSizeFactory)
}
