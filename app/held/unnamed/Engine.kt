/*
 * Holds five dependencies, each as a public read-only constructor property.
 */
package unnamed

class Engine(val settings: Repository, val cache: Store, val network: Api, val analytics: Policy, val logger: Config2)
