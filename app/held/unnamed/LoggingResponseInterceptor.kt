/*
 * Logs, with its request, any exception thrown by the rest of the response pipeline, then rethrows
 * it. When the level is NONE, or the call carries DISABLE_LOGGING_KEY, it returns at once.
 */
package unnamed

internal class LoggingResponseInterceptor(
  private val config: LoggingPlugin,
) {

  suspend fun apply(
    pipeline: InterceptorContext,
    subject: ResponseSubject,
  ) {
    if (config.level == AllFilter.NONE ||
      (pipeline.context as ClientCall).attributes().contains(LoggingContextKeys.DISABLE_LOGGING_KEY)
    ) {
      return
    }

    try {
      pipeline.proceed()
    } catch (error: Throwable) {
      val logger = (pipeline.context as ClientCall).attributes().get(LoggingContextKeys.CALL_LOGGER_KEY)

      logger.log(
        buildString {
          LoggingPlugin.appendResponseException(
            config,
            this,
            (pipeline.context as ClientCall).request(),
            error,
          )
        },
      )
      // Closed after this single message; the error is then rethrown so the caller still sees the
      // failure.
      logger.close()

      throw error
    }
  }
}
