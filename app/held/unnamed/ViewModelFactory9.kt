/*
 * Defines a factory that builds ResolverChain from the dependency get() resolves.
 */
package unnamed

internal val resolverChainFactory =
    factory {
        ResolverChain(get())
    }
