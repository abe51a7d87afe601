/*
 * Base Koin component whose logger is created lazily from the optional constructor logger, which
 * defaults to null.
 */
package unnamed

import org.koin.core.component.KoinComponent

abstract class EventTracker(jk: Logger2?) : KoinComponent {

    constructor() : this(null)

    val log by lazy(LoggerInitializer(jk, this))

    open fun logEvent(event: String, param: Map<String, String>) {
        val value = log
        param.toString()

        value.javaClass
    }
}
