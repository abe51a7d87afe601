/*
 * Wraps a PaginatedNewsStateHolder as a zero-argument function reference whose invocation calls
 * refresh on that same holder.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class RefreshFunction(
    holder: PaginatedNewsStateHolder
) : Function0<Unit>, FunctionReferenceImpl(
    arity = 0,
    receiver = holder,
    owner = PaginatedNewsStateHolder::class.java,
    name = "refresh",
    signature = "refresh()V", flags = 0
) {
    override fun invoke(): Unit {
        return (receiver as PaginatedNewsStateHolder).refresh()
    }
 }
