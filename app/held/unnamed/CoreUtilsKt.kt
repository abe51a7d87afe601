package unnamed

import java.time.DateTimeException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.datetime.LocalDate

/**
 * Starts the combining block undispatched in a coroutine scoped to the caller.
 */
suspend fun runCoroutine(
    function: () -> Any?,
    transform: TriFunction,
    collector: ValueCollector,
    streams: Array<out ValueStream>,
) {
    // The result of startOrReturn decides whether the caller suspends or gets its value at once.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val block = CombineLatestCollector(null, function, transform, collector, streams)
        val coroutine = ChildAwareCoroutine(continuation, continuation.context)
        UndispatchedStarter.startOrReturn(coroutine, coroutine, block)
    }
}

suspend fun awaitResult(session: StreamSession): Any? = session.awaitResult()

fun intsEqual(first: Int, second: Int): Boolean = first == second

/**
 * Always throws, and the Nothing return type lets callers use it inside expressions.
 */
fun requireValid(message: String): Nothing = throw IllegalArgumentException(message)

/**
 * Always throws, and the Nothing return type lets callers use it inside expressions.
 */
fun checkState(message: String): Nothing = throw IllegalStateException(message)

/** Converts this date to a DateTime at midnight. */
fun CalendarDate.toDateTime() = DateTime(this.year, this.month, this.day, 0, 0, 0)

/** Converts this date to a LocalDate; an invalid date throws IllegalArgumentException. */
fun CalendarDate.toLocalDate(): LocalDate {
    // The DateTimeException is kept as the cause, so callers need to catch only
    // IllegalArgumentException.
    val date = try {
        java.time.LocalDate.of(this.year, this.month, this.day)
    } catch (e: DateTimeException) {
        throw IllegalArgumentException(e)
    }
    return LocalDate(date)
}
