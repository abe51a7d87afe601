package unnamed

class UserRegistrationConfigFactory(arity: Int) : LambdaImpl(arity), (EventContext, FactoryContext) -> UserRegistrationConfig {
    /**
     * Both arguments are ignored; every call returns a new default config.
     */
    override fun invoke(context: EventContext, params: FactoryContext): UserRegistrationConfig {
        return UserRegistrationConfig()
    }
}
