package unnamed


internal class ViewStateFactory : Function2<EventContext, FactoryContext, AlwaysEnabledFlag> {
    /**
     * Both arguments are ignored, and each call returns a new AlwaysEnabledFlag.
     */
    override fun invoke(
        factoryContext: EventContext,
        context: FactoryContext
    ): AlwaysEnabledFlag = AlwaysEnabledFlag()
}
