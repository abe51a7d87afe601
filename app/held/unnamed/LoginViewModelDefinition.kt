/*
 * Builds a LoginViewModel from the dependency scope. Each of its five constructor arguments is
 * fetched by class, with null qualifier and parameters, in the order the constructor takes them.
 */
package unnamed

class LoginViewModelDefinition(arity: Int) : Function2<DependencyScope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: DependencyScope, parameters: DefinitionParameters): LoginViewModel {
        return LoginViewModel(
            scope.get(null, com.facebook.login.h0::class, null),
            scope.get(null, BackgroundScope::class, null),
            scope.get(null, AnalyticsSource::class, null),
            scope.get(null, AuthenticationPresenter::class, null),
            scope.get(null, Validator::class, null),
        )
    }
}
