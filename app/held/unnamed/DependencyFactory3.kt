package unnamed

class DependencyFactory3 : (EventContext, ParametersHolder) -> Any {
    /**
     * Every call builds a new ProvidedService; event and parameters are ignored.
     */
    override fun invoke(event: EventContext, parameters: ParametersHolder): ProvidedService {
        return ProvidedService(
        )
    }
}
