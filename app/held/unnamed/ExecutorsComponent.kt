/*
 * Hands the dependency container a single shared executor instance, and offers two helpers: one
 * formats a string from the first count arguments, the other stores two key/value pairs in a map.
 */
package unnamed

import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics

object ExecutorsComponent :ResultProvider2{

    override fun provide(container: DependencyContainer): Any? {
        val scheduledExecutor: LazyValue<ScheduledExecutorService> = ExecutorsRegistrar.a
        return SingletonExecutor.INSTANCE
    }

    fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String): String {
        // copyOf(count) cuts the array to count entries, or pads it with nulls, so only those
        // entries reach the format.
        val result = java.lang.String.format(format, *args.copyOf(count))
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }

    fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey]= firstValue
        map[secondKey]= secondValue
    }
}
