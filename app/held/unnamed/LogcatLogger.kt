package unnamed

import android.util.Log

/**
 * Log events and crashes to the system logger running on the device
 */
class LogcatLogger internal constructor() : LoggerBase() {

	private val formatter: StringResolver = DefaultStringResolver

	/**
	 * Used when writing to Logcat fails
	 */
	private val fallbackLogger = ConsoleLogWriter(
			formatter = formatter
	)

	override fun log(
			severity: LogSeverity,
			message: String,
			tag: String
	) {

		// The fallback receives the raw message, not formattedMessage.
		val formattedMessage = formatter.resolve(null, null, message)

		// Only Exception is caught; an Error thrown while logging reaches the caller.
		try {
			when (severity) {

				LogSeverity.Error -> {
					Log.e(tag, formattedMessage)
				}
				LogSeverity.Wtf -> {
					Log.wtf(tag, formattedMessage)
				}
				// Other severities are not written to Logcat
				else -> {}
			}

		} catch (e:Exception){
			// Logcat is unavailable, write through the fallback instead
			fallbackLogger.log(
				severity = severity,
				message = message,
				tag = tag,
			)
		}
	}
}
