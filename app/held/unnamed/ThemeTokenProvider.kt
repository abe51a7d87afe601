/*
 * Implements CoroutineDispatchers with shared values. mainDispatcher returns
 * MainDispatcherHolder.dispatcher, and defaultSpacing and primaryLayout return the ConfigDefaults
 * fields of the same names.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ThemeTokenProvider : CoroutineDispatchers {
    override fun mainDispatcher(): MainCoroutineDispatcher {
        val primaryLayout: MainCoroutineContext = ConfigDefaults.primaryLayout
        return MainDispatcherHolder.dispatcher
    }

    override fun defaultSpacing(): CoroutineContext {
        return ConfigDefaults.defaultSpacing
    }

    override fun primaryLayout(): MainCoroutineContext {
        return ConfigDefaults.primaryLayout
    }

}
