/*
 * Stores the flow it is given and closes whatever b currently holds; any failure from close is
 * swallowed.
 */
package unnamed

class awa(val b: u1d<bwa?>) {
    var a: pr6<Any>? = null
    suspend operator fun invoke(flow: pr6<Any>, cause: Throwable?) {
        this.a = flow
        try {
            b.a?.close()
        } catch (e: Throwable) {}
    }
}
