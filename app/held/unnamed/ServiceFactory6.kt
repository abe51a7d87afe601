/*
 * Koin definition that builds a HeroCardMapper from a JwtExpiry, a WebViewSyncJwtStateModel and a
 * Network2. Each is resolved from the scope by class, with no qualifier or parameters, and the
 * passed params are ignored.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class ServiceFactory6 : Function2<Scope, ParametersHolder2, HeroCardMapper>{
    override fun invoke(scope: Scope, params: ParametersHolder2): HeroCardMapper{
        val jwtExpiry: JwtExpiry = scope.get(null, JwtExpiry::class, null) as JwtExpiry
        val user: WebViewSyncJwtStateModel = scope.get(null, WebViewSyncJwtStateModel::class, null) as WebViewSyncJwtStateModel
        val settings: Network2 = scope.get(null, Network2::class, null) as Network2
        return HeroCardMapper(jwtExpiry, user, settings)
    }
}
