package unnamed

class FactoryLambda(arity: Int) : LambdaBase(arity), Function2<EventContext, ParametersHolder, FirebaseAuthErrorMapper> {
    /**
     * Builds a new mapper on each call, resolving FirebaseServices from the context; the
     * parameters are ignored.
     */
    override fun invoke(`$this$factory`: EventContext, it: ParametersHolder): FirebaseAuthErrorMapper {
        return FirebaseAuthErrorMapper(
            `$this$factory`.get(null, FirebaseServices::class, null) as FirebaseServices
        )
    }
}
