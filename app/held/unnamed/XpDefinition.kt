/*
 * A Koin factory definition that builds a FlowLauncher from four dependencies looked up in the
 * scope it is given.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class XpDefinition(arity: Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, FlowLauncher> {
    /**
     * Each dependency is resolved by type with no qualifier; the ParametersHolder argument is not
     * used.
     */
    override fun invoke(`$this$factory`: Scope, it: ParametersHolder): FlowLauncher {
        val instance = `$this$factory`
            .get(null, FirebaseAuthWrapper::class, null) as FirebaseAuthWrapper

        val localUri = `$this$factory`
            .get(null, FirebaseAuthErrorMapper::class, null) as FirebaseAuthErrorMapper

        val instance3 = `$this$factory`
            .get(null, CoroutineDispatchers::class, null) as CoroutineDispatchers

        val instance2 = `$this$factory`
            .get(null, Analytics::class, null) as Analytics

        // The order of the arguments is fixed by the FlowLauncher constructor: auth wrapper, error
        // mapper, dispatchers, analytics. If any of the four types has no definition, its lookup
        // fails before the FlowLauncher is built.
        return FlowLauncher(instance, localUri, instance3, instance2)
    }
}
