package unnamed

import kotlin.jvm.functions.Function2

class SharedStateHolderFactory : Function2<EventContext, ParametersHolder2, SharedStateHolder>{
    /**
     * Ignores scope and params. Each call returns a new SharedStateHolder.
     */
    override fun invoke(scope: EventContext, params: ParametersHolder2): SharedStateHolder{
        return SharedStateHolder()
    }
}
