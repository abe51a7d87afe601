package unnamed

/**
 * Resolves all six EmailLoginViewModel arguments from p1 through get().
 */
class ViewModelInitializer: (EventContext, FactoryContext) -> EmailLoginViewModel {
    override fun invoke(p1: EventContext, p2: FactoryContext): EmailLoginViewModel =
            EmailLoginViewModel(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
            )
}
