package unnamed

// The crash-reporting system TagLogger tags and picks (SentryErrorReporter, NoCrashSystem): written from those callers.
// NoCrashSystem names the same types CrashSystem, CrashSystemType and CrashTag.

/** A crash-reporting system: its kind, whether it can start, and the tags it sends with each report. */
interface ConstraintController {
    val state: SystemType
    fun init(): Boolean
    fun isAvailable(): Boolean
    fun setListener(tag: ClientParameter)
}

/** Which crash-reporting system runs. */
enum class SystemType { None, Sentry }

typealias CrashSystem = ConstraintController
typealias CrashSystemType = SystemType
typealias CrashTag = ClientParameter
