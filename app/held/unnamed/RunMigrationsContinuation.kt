/*
 * Keeps the suspended state of runMigrations between resumes and re-enters that function on
 * resume.
 */
package unnamed

import java.io.Serializable

@CoroutineDebugInfo(
    c = "androidx.datastore.core.DataMigrationInitializer\$Companion",
    f = "DataMigrationInitializer.kt",
    l = [42, 57],
    m = "runMigrations",
)
class RunMigrationsContinuation<T>(
    val companion: DataMigrationInitializer.Companion,
    continuation: CoroutineContinuation<in RunMigrationsContinuation<T>>?,
) : BaseContinuation(continuation as CoroutineContinuation<Any?>?) {
    var savedValue: Serializable? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The top bit of label is set before this object is passed back to runMigrations, with
        // null for its other arguments.
        label = label or Int.MIN_VALUE
        return DataMigrationInitializer.Companion.runMigrations(companion, null, null, this)
    }
}
