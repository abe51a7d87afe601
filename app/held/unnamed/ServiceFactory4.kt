package unnamed

internal class ServiceFactory4 : (EventContext, ParametersHolder) -> ReplyToDisqusComment {
    /**
     * Three dependencies are resolved from the scope on every call, and the parameters are
     * ignored.
     */
    override fun invoke(
        scope: EventContext,
        it: ParametersHolder
    ) = ReplyToDisqusComment(
        scope.get(null, ScoresRemoteSource::class, null), scope.get(null, CoroutineDispatchers::class, null),
        scope.get(null, TextInputController::class, null)
    )
}
