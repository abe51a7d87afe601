/*
 * A plain Any instance, exposed as a static field for use as a shared lock monitor.
 */
package unnamed

internal object Locks {
    @JvmField
    val LOCK: Any = Any()
}
