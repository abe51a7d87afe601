/*
 * Contravariant send-side contract for E, with one suspending member and four non-suspending ones.
 */
package unnamed

interface SendPort<in E> {
    fun q(): Boolean

    suspend fun l(value: E)

    fun g(value: E): Any

    fun b(cause: Throwable?): Boolean

    fun f(handler: (cause: Throwable) -> Unit)
}
