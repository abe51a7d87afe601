/*
 * Koin factory that builds a FirebaseAuthStateManager from nine dependencies resolved out of the
 * given scope; the parameters holder is not read.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthDependenciesFactory : (Scope, ParametersHolder) -> FirebaseAuthStateManager {
    /**
     * Argument order must match the FirebaseAuthStateManager constructor, and scope.get fails for
     * any type the scope cannot resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAuthStateManager =
        FirebaseAuthStateManager(
            scope.get<FirebaseAuth>(),
            scope.get<AdSource>(),
            scope.get<LoggerSource>(),
            scope.get<UserRepository>(),
            scope.get<TextInputController>(),
            scope.get<UserGatewayService>(),
            scope.get<MessageListenerRegistry>(),
            scope.get<SessionListenerRegistry>(),
            scope.get<ErrorReporter>(),
        )
}
