package unnamed

class PadViewModelFactory(arity: Int) : LambdaBase(arity), (EventContext, ParametersHolder) -> SessionPair {
  override fun invoke(scope: EventContext, parameters: ParametersHolder): SessionPair {
    val commentsPostable = scope.resolve(null, CommentsPostable::class, null)
    // Parameters go unused; a casted dependency of the wrong type throws here.
    val dispatchers = scope.resolve(null, CoroutineDispatchers::class, null) as CoroutineDispatchers
    return SessionPair(commentsPostable as CommentsPostable, dispatchers)
  }
}
