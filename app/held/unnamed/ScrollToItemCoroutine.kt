/*
 * Applies index and radius to mem.b_4, calling mem.k.h() first only when either value differs from
 * the current state.
 */
package unnamed

class ScrollToItemCoroutine(
    val mem: h89,
    val index: Int,
    val radius: Int,
) {
    suspend operator fun invoke() {
        val state = mem.b_4
        if (state.a.c() != index || state.b.c() != radius) {
            mem.k.h()
        }
        state.a(index, radius)
        state.d = null
        mem.h?.d()
    }
}
