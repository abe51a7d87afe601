package unnamed

import org.koin.core.component.KoinComponent

/**
 * Gives the logger EventTracker was built with, else resolves one from the component's Koin.
 */
class LoggerInitializer(private val logger: Logger2?, private val component: KoinComponent) : () -> Logger2 {
    override fun invoke(): Logger2 = logger ?: component.getKoin().get()
}
