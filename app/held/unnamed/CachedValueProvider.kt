/*
 * Supplies a property value in one of two ways: through a default function built once from the
 * repository, or, if that function is null, through the delegate of a fallback chain.
 */
package unnamed

class CachedValueProvider(
    private val repository: KeyValueStore,
    private val serializer: JsonConfig,
    private val logger: ErrorReporter
) : ConfigProvider {

    private val typeName = KClassFactory.classOf(List::class.java).qualifiedName

    private val lazyDefault: Lazy<(() -> Any?)?> = lazy(DefaultValueInitializer(this, repository))

    private val fallback = LazyFunctionChain(
            arrayOf<() -> Any?>(FallbackTeamUuidsSource(repository)),
            FallbackTeamUuidsParser(this)
    )

    /**
     * The lazy default is computed once, on the first read; while it stays null, every call goes
     * to the fallback delegate instead.
     */
    override fun getValue(thisRef: Any?, property: PropertyInfo): Any? =
            if (lazyDefault.value != null) {
                lazyDefault.value?.invoke()
            } else {
                fallback.delegate.getValue(thisRef, property)
            }
}
