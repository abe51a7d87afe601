package unnamed

// Returns the item of the captured provider.
class ProviderLambda3(val provider: NestedScrollParent) : () -> Any? {
    /**
     * The item is fetched on every call, never cached here.
     */
    override fun invoke(): Any? = provider.provideItem()
}
