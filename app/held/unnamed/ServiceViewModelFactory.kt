/*
 * Registers a factory that builds a fresh ServiceViewModelImpl from two injected dependencies on
 * each request.
 */
package unnamed

val servicesModule = module {
    factory { ServiceViewModelImpl(get(), get()) }
}
