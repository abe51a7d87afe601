/*
 * Picks a value provider from the descriptor's type name, checking boolean, long, int, double and
 * string in that order and taking the first match.
 */
package unnamed

/** A factory for [TypedValue] instances, based on the type related to the passed descriptor. */
public class TypedValueFactory(
    private val descriptor: StringResolverE1,
    private val storage: SettingsStore,
) : () -> TypedValue<*>? {

    /**
     * Every provider is built with this same key and the shared storage.
     */
    private val adUnitId: String = "ad_unit_competition_page_interstitial"

    override fun invoke(): TypedValue<*>? {
        val elementType = descriptor.typeName
        val typedValue = when {
            Boolean::class.javaPrimitiveType.matchesType(elementType) -> {
                BooleanProvider(storage, adUnitId)
            }
            Long::class.javaPrimitiveType.matchesType(elementType) -> {
                LongProvider(storage, adUnitId)
            }
            Int::class.javaPrimitiveType.matchesType(elementType) -> {
                IntProvider(storage, adUnitId)
            }
            Double::class.javaPrimitiveType.matchesType(elementType) -> {
                // The double case builds a ProviderInvoker with the same arguments as the other
                // cases.
                ProviderInvoker(storage, adUnitId)
            }
            String::class.java.matchesType(elementType) -> {
                OptionalStringProvider(storage, adUnitId)
            }
            else -> null
        }
        // Null when the type matches none of the five checks.
        return typedValue
    }
}
