/*
 * Suspending extension that casts c to hxd and passes it, together with q1g.a_4, to xke.d.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class x1g(val c: c2g<Any?>) {
    suspend operator fun CoroutineScope.invoke() {
        val state = c as hxd
        (q1g.b_4.value as xke).d(state, q1g.a_4, null)
        throw NullPointerException()
    }
}
