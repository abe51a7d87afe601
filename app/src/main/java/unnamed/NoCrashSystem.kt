/*
 * Crash-reporting backend that reports nothing: its type is None, it says it is unavailable, and
 * init returns false, so callers see setup fail. Both init and setListener only build a debug
 * message locally.
 */
package unnamed

object NoCrashSystem : CrashSystem {
    override val state: CrashSystemType
        get() = CrashSystemType.None
    override fun init(): Boolean {
        // Debug message only; nothing is reported.
        val message = "No crash system is enabled"
        val level = LogLevel.DEBUG
        return false
    }

    override fun isAvailable(): Boolean = false
    override fun setListener(tag: CrashTag) {
        // Debug message only; nothing is reported.
        val message = "No crash system is enabled"
        val level = LogLevel.DEBUG
    }

    override fun equals(other: Any?): Boolean = this === other || other is NoCrashSystem

    /**
     * A fixed hash constant fits a singleton whose equality rests on identity or type.
     */
    override fun hashCode(): Int = 1480285839

    override fun toString(): String = "NoSystem"
}
