package unnamed

class FactoryLambda3(
    arity: Int,
) : LambdaBase(arity), Function2<EventContext, FactoryContext, Any> {

    /**
     * Both arguments are ignored; each call returns a new FactoryInstance.
     */
    override operator fun invoke(ctx: EventContext, scope: FactoryContext): Any {
        return FactoryInstance()
    }
}
