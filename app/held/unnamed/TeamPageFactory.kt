/*
 * A Koin definition lambda that builds an ImageDefinition from six dependencies resolved from the
 * given scope, creating a new instance on each call.
 */
package unnamed

import org.koin.core.scope.Scope
class TeamPageFactory(arity: Int) :
    LambdaImpl<Any?>(arity),
    (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return ImageDefinition(
            scope.get<PasswordResetViewModel>(), scope.get<CartSource>(), scope.get<ProfileStore>(), scope.get<ErrorReporter>(), scope.get<ThemeStore>(), scope
                .get<VxService>()
        )
    }
}
