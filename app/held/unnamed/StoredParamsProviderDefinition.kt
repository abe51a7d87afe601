/*
 * Koin factory that builds a StoredParamsProvider from the scope's PreferencesStore and Logger2,
 * resolved in that order, and leaves the parameters holder unused.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StoredParamsProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = StoredParamsProvider(p1.get(null, PreferencesStore::class, null) as PreferencesStore, p1.get(null, Logger2::class, null) as Logger2)
}
