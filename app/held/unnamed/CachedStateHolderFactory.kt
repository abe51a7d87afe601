/*
 * Koin factory that ignores its scope and parameters and returns a new CachedStateHolder on every
 * call.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class CachedStateHolderFactory : Function2<Scope, ParametersHolder2, CachedStateHolder>{
    override fun invoke(scope: Scope, params: ParametersHolder2): CachedStateHolder{
        return CachedStateHolder()
    }
}
