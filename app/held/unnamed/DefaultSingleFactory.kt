/*
 * Builds a fresh DefaultSingle per call, ignoring scope and parameters.
 */
package unnamed

class DefaultSingleFactory : Function2<Scope, DefinitionParameters, DefaultSingle> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DefaultSingle {
        return DefaultSingle()
    }

}
