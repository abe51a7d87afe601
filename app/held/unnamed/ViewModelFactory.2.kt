package unnamed

/**
 * The argument 2 matches the (scope, params) shape. params is never read.
 */
class ViewModelFactory(arity: Int) : LambdaImpl(arity), (EventContext, FactoryContext) -> Any? {
    override fun invoke(scope: EventContext, params: FactoryContext): Any? {

        // Each dependency is resolved from the scope by type, with no qualifier and no parameters.
        // A cast throws at creation if a result has another type.
        val dispatchers = scope.get(null, CoroutineDispatchers::class, null)
        val config = scope.get(null, AppConfig::class, null)
        val userRepository = scope.get(null, UserRepository::class, null)
        val notificationRepository = scope.get(null, NotificationRepository::class, null)
        val languageRepository = scope.get(null, LanguageRepository::class, null)
        val reachabilityObserver = scope.get(null, ReachabilityObserver::class, null) as ReachabilityObserver

        // EditionScreenViewModel
        return EditionScreenViewModel(
            coroutineDispatchers = dispatchers as CoroutineDispatchers,
            config = config as AppConfig,
            userRepository = userRepository as UserRepository,
            notificationRepository = notificationRepository as NotificationRepository,
            languageRepository = languageRepository as LanguageRepository,
            reachabilityObserver = reachabilityObserver
        )
    }
}
