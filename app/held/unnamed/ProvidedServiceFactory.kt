/*
 * Definition factory that returns a new ProvidedService on each call and ignores its scope and
 * parameters.
 */
package unnamed

internal class ProvidedServiceFactory : Function2<DefinitionScope, DefinitionParameters, ProvidedService> {

    override fun invoke(scope: DefinitionScope, parameters: DefinitionParameters): ProvidedService =
        ProvidedService()
}
