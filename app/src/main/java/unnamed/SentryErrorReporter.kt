/*
 * Sets up Sentry error reporting as one system type. Init configures the client and installs a
 * filter, and setListener applies a tag to the current scope. The filter keeps only events whose
 * exception stack passes through landaZo core, common or sdk classes.
 */
package unnamed

import io.sentry.EventProcessor
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent

object SentryErrorReporter : ConstraintController {
  override fun toString() = "SentrySystem"

  override fun equals(other: Any?): Boolean = other is SentryErrorReporter

  override fun hashCode(): Int = -1376558419

  override fun setListener(tag: ClientParameter) {
    Sentry.getCurrentHub().configureScope(TagScopeConsumer(tag))
  }

  override val state get() = SystemType.Sentry

  override fun init(): Boolean {
    Sentry.init { options ->
      options.setDsn("https://PUBLIC_KEY@o0.ingest.sentry.io/PROJECT_ID")
      options.setEnvironment("release")
      options.setDist("48")
      options.setRelease("1.25.1")
      options.addEventProcessor(LandaZoEventFilter())
    }
    return true
  }

  override fun isAvailable(): Boolean {
    return !Sentry.getCurrentHub().isEnabled()
  }

  class LandaZoEventFilter : EventProcessor {

    /**
     * When an event has no throwable or stack trace, the chain yields null rather than true, so
     * that event is dropped as well.
     */
    override fun process(event: SentryEvent, hint: Hint): SentryEvent? = if (event.throwable?.stackTrace?.any {
        it.className.contains("landaZo.core").or(it.className.contains("landaZo.common"))
            .or(it.className.contains("landaZo.sdk"))
      } == true) {
      event
    } else {
      null
    }
  }
}
