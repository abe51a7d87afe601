/*
 * Declares a dependency module whose factory builds an ApiService from four dependencies looked up
 * in the given scope.
 */
package unnamed

import kotlin.jvm.functions.Function2

object ServiceModule3 {
	@JvmField
	val serviceModule = z78.a(ServiceModuleDeclaration(0))

	class ServiceFactory : Function2<jqd, yxb, ApiService> {
		override fun invoke(scope: jqd, parameters: yxb): ApiService {
			// Each dependency is resolved by its class alone, and the parameters argument goes
			// unused.
			val profileApi = scope.b(null, Api::class, null)
			val scopeHolder = scope.b(null, CoroutineScopeHolder::class, null)
			val logger = scope.b(null, Logger::class, null)
			val networkConnectivity = scope.b(null, NetworkConnectivity::class, null) as NetworkConnectivity
			return ApiService(
				profileApi as Api,
				scopeHolder as CoroutineScopeHolder,
				logger as Logger,
				networkConnectivity
			)
		}
	}
}
