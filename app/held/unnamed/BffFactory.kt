package unnamed

import kotlin.jvm.functions.Function2

object BffFactory : Function2<EventContext, ParametersHolder, Prefs> {
    /**
     * Builds a new Prefs on every call; the context and parameters are not used.
     */
    override fun invoke(eventContext: EventContext, parametersHolder: ParametersHolder): Prefs {
        return Prefs(
        )
    }
}
