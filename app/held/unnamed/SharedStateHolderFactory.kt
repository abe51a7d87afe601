/*
 * Koin factory that ignores its scope and parameters and returns a new SharedStateHolder on every
 * call.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class SharedStateHolderFactory : Function2<Scope, ParametersHolder2, SharedStateHolder>{
    override fun invoke(scope: Scope, params: ParametersHolder2): SharedStateHolder{
        return SharedStateHolder()
    }
}
