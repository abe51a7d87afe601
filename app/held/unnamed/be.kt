/*
 * Ignores both arguments and runs the suspend block c on b.a.
 */
package unnamed

class be(
    val b: `ae$c`,
    val c: suspend n95.() -> Unit,
) : suspend (qd, o95) -> Unit {
    override suspend fun invoke(scope: qd, value: o95) {
        c(b.a)
    }
}
