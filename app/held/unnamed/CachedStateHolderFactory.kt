package unnamed

import kotlin.jvm.functions.Function2

class CachedStateHolderFactory : Function2<EventContext, ParametersHolder2, CachedStateHolder>{
    /**
     * Ignores scope and params. Each call returns a new CachedStateHolder.
     */
    override fun invoke(scope: EventContext, params: ParametersHolder2): CachedStateHolder{
        return CachedStateHolder()
    }
}
