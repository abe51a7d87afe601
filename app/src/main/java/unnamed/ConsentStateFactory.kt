package unnamed

import unnamed.ConsentSharedState as ConsentState

class ConsentStateFactory : Function2<Scope2, ParametersHolder, ConsentState> {
    /**
     * Creates a new ConsentState on every call and ignores scope and parameters.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder) = ConsentState()
}
