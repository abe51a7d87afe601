package unnamed

class FactoryCreator : (EventContext, FactoryContext) -> FactoryProduct {
    /**
     * Both arguments are ignored; every call returns a new FactoryProduct.
     */
    override fun invoke(receiver: EventContext, context: FactoryContext): FactoryProduct {
        return FactoryProduct()
    }
}
