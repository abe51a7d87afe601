/*
 * Builds an SsoCoordinator whenever the injection container asks for one. It pulls its six
 * collaborators from the given scope by type and passes them to the constructor.
 */
package unnamed

import kotlin.jvm.functions.Function2

class JobFactory(arity: Int) : Lambda<SsoCoordinator>(arity), Function2<Scope, ParametersHolder, SsoCoordinator> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SsoCoordinator {
        // Each get passes null for both qualifier and parameters, so the unqualified definition of
        // each type is used.
        val remoteConfig = p1.get<RemoteConfig>(null, null)
        val featureToggles = p1.get<FeatureToggles>(null, null)
        val logger = p1.get<Logger2>(null, null)
        val errorHandler = p1.get<ErrorHandler>(null, null)
        val compositionKey = p1.get<CompositionKey>(null, null)
        val postCommentAction = p1.get<PostCommentAction>(null, null)
        return SsoCoordinator(remoteConfig, featureToggles, logger, errorHandler, compositionKey, postCommentAction)
    }
}
