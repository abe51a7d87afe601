/*
 * Resolves the main coroutine dispatcher once, when the object initializes, based on a system
 * property.
 */
package unnamed

object MainDispatcherHolder {
    val mainDispatcher = run {
        val property = try {
            System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
            null
        }
        // The loaded dispatcher is used only when the property is "true" and the dispatcher is a
        // MainDispatcherImpl. Every other case uses DispatchersHolder.main.
        if (property != null && property.toBoolean()) {
            val loadedMainDispatcher = MainDispatcherSource.dispatcher
            DispatcherChecks.checkLoaded(loadedMainDispatcher)
            if (loadedMainDispatcher !is MainDispatcherImpl) DispatchersHolder.main else loadedMainDispatcher
        } else {
            DispatchersHolder.main
        }
    }
}
