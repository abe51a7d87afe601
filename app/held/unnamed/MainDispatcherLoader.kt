/*
 * Picks the main coroutine dispatcher once, when the object is first used, from the available
 * factories.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.collections.List

object MainDispatcherLoader {

    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        SystemPropertySupport.initMarker
        var fastServiceLoader: String? = null
        try {
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            // property not readable; treated as unset
        }
        if (fastServiceLoader != null) {
            fastServiceLoader.toBoolean()
        }
        try {
            val factories = SequenceOps.toList(Sequences.asSequence(MainDispatcherFactories.iterator())) as List<MainDispatcherFactory>
            // The factory with the highest loadPriority wins; an empty list gives null.
            val factory = factories.maxByOrNull { it.loadPriority }
            if (factory == null) {
                return MissingMainDispatcher.create(null, 3)
            }
            // If creation throws, the factory is asked to hint on the error. The
            // missing-dispatcher fallback is then used, just as when no factory exists.
            val dispatcher: MainCoroutineDispatcher? = try {
                factory.tryCreateDispatcher(factories)
            } catch (e: Throwable) {
                factory.hintOnError()
                null
            }
            if (dispatcher == null) {
                return MissingMainDispatcher.create(null, 3)
            }
            return dispatcher
        } catch (e: Throwable) {
            return MissingMainDispatcher.create(e, 2)
        }
    }
}
