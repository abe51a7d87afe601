/*
 * Contract for a stream of values plus a suspending transform-based update.
 */
package unnamed

interface MutableDataSource<T> {

    val data: DataStream<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
