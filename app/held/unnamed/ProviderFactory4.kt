/*
 * Dependency factory that builds a refresh API from the scope's client and error reporter; the
 * parameters argument is not used.
 */
package unnamed

import org.koin.core.scope.Scope
class ProviderFactory4(arity: Int) : BaseLambda<KtorRefreshApi>(arity), Function2<Scope, ParametersHolder, KtorRefreshApi> {

   override operator fun invoke(scope: Scope, parameters: ParametersHolder): KtorRefreshApi {
      val client = scope.get(null, RefreshApiClientKey::class, null)
      val errorReporter = scope.get(null, ErrorReporter::class, null) as ErrorReporter
      return KtorRefreshApi(client as RefreshApiClientKey, errorReporter)
   }
}
