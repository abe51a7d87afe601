package unnamed

import android.os.Bundle

/**
 * One analytics event: the destination id it belongs to, its name, where it happened and its
 * parameters.
 */
class AnalyticsEvent(
    val destinationId: Int,
    val name: String,
    val context: ScreenContext,
    val params: Bundle,
)

/**
 * Where an event happened: the page shown, the session and the screen's number.
 */
data class ScreenContext(val page: PageContext, val session: SessionContext, val screenNumber: Int) {
    companion object {
        fun create(page: PageContext, session: SessionContext, screenNumber: Int) = ScreenContext(page, session, screenNumber)
    }
}

/**
 * The destination shown when the event happened (the label the navigator holds).
 */
data class PageContext(val label: String) {
    companion object {
        fun current(): PageContext =
            PageContext(org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<Navigator>()?.currentDestination?.value ?: "")
    }
}

/**
 * The app's run: one id from the first event to the process's end.
 */
data class SessionContext(val id: String) {
    companion object {
        private val session by lazy { SessionContext(java.util.UUID.randomUUID().toString()) }

        fun current(): SessionContext = session
    }
}
