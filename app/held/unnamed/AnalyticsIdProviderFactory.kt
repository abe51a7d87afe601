/*
 * Koin definition lambda that builds an AnalyticsIdProvider from three scope bindings,
 * PreferencesStore, StringSupplier2 and Logger2, each looked up with no qualifier and no
 * parameters; the params argument is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsIdProviderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, AnalyticsIdProvider> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): AnalyticsIdProvider {
		val preferencesValue = scope.get(null, PreferencesStore::class, null)
		val stringSupplierValue = scope.get(null, StringSupplier2::class, null)
		val logger: Logger2 = scope.get(null, Logger2::class, null) as Logger2
		val stringSupplier: StringSupplier2 = stringSupplierValue as StringSupplier2
		val preferencesStore: PreferencesStore = preferencesValue as PreferencesStore
		// The constructor takes store, supplier, logger, an order that differs from the order of
		// the lookups above.
		val result: AnalyticsIdProvider = AnalyticsIdProvider(preferencesStore, stringSupplier, logger)
		return result
	}
}
