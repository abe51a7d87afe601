package unnamed

import kotlin.jvm.functions.Function2

class IntFlowHolderFactory : Function2<EventContext, ParametersHolder2, IntFlowHolder>{
    /**
     * Ignores scope and params. Each call returns a new IntFlowHolder.
     */
    override fun invoke(scope: EventContext, params: ParametersHolder2): IntFlowHolder{
        return IntFlowHolder()
    }
}
