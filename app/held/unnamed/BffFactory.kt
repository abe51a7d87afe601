/*
 * Koin definition that builds a new Prefs, ignoring the given scope and parameters.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object BffFactory : Function2<Scope, ParametersHolder, Prefs> {
    override fun invoke(eventContext: Scope, parametersHolder: ParametersHolder): Prefs {
        return Prefs(
        )
    }
}
