/*
 * Koin factory returning a new IntFlowHolder on each call; scope and parameters are unused.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class IntFlowHolderFactory : Function2<Scope, ParametersHolder2, IntFlowHolder>{
    override fun invoke(scope: Scope, params: ParametersHolder2): IntFlowHolder{
        return IntFlowHolder()
    }
}
