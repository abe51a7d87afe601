/*
 * Groups six service dependencies into one object, each as a read-only property.
 */
package unnamed

class ServiceBundle(
    val dataStore: AppDataStore,
    val networkClient: CompositionKey,
    val authRepository: MatchLoader,
    val featureFlags: FeatureFlags,
    val accountService: AccountService,
    val eventBus: RequestHandler2,
)
