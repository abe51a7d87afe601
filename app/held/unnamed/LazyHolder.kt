/*
 * Exposes one shared holder, built by StateHolderFactory from NullLazyInitializer.
 */
package unnamed

@JvmField
val lazyValue = StateHolderFactory.create(NullLazyInitializer)
