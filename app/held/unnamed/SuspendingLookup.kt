/*
 * Suspending key lookup whose result is either the Idle object or an Error wrapping a LookupError.
 */
package unnamed

public interface SuspendingLookup {

    public suspend fun lookup(key: String): Result

    /** Result of [SuspendingLookup.lookup]. */
    public sealed class Result {

        public object Idle : Result()

        public data class Error(val error: LookupError) : Result()
    }
}
