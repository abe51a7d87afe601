/*
 * Dependency module that builds a new ThumbnailMapper from one injected dependency on each
 * request.
 */
package unnamed

private val PresenterFactory: Module = module { factory { ThumbnailMapper(get()) } }
