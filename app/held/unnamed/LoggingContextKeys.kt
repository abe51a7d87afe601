package unnamed

import unnamed.AttributeKey

/**
 * Attribute keys used by call logging.
 */
internal object LoggingContextKeys {
  val CALL_LOGGER_KEY: AttributeKey<CallLogger> = AttributeKey(name = "CallLogger")

  /**
   * Unit-typed, so the attribute carries no value beyond being set.
   */
  val DISABLE_LOGGING_KEY: AttributeKey<Unit> = AttributeKey(name = "DisableLogging")
}
