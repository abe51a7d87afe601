/*
 * Pointer input node that watches each gesture on the Initial pass and handles only pointer types
 * 3 and 4. It follows the same pointer while it stays pressed. If the pointer moves farther than
 * viewConfiguration.d() before the time gap reaches viewConfiguration.c(), and F returns true, it
 * consumes that change and every later change until release. R and P0 forward to the inner node
 * built in init.
 */
package unnamed

open class StylusHandwritingNode(
    var F: () -> Boolean,
) : qx4(),
    lec,
    kv6 {
    var G = false

    val suspendingPointerInputModifierNode: hcf

    init {
        val node = hcf(null, null, null) {
            d27.b(this) {
                val down = pff.b(this, true, udc.Initial)
                // Only pointers of type 3 or 4 are handled.
                if (!tec.c(down.i, 3) && !tec.c(down.i, 4)) {
                    return@b
                }
                val position = down.c
                // The position is checked against b(). The first coordinate is compared with b's
                // upper 32 bits and the second with its lower 32 bits.
                val insideBounds = sjb.e(position) >= 0.0f &&
                    sjb.e(position) < (b() shr 32).toInt() &&
                    sjb.f(position) >= 0.0f &&
                    sjb.f(position) < (b() and 0xffffffffL).toInt()
                // When G is false and the down lies outside the bounds, later events are read on
                // the Main pass instead of Initial.
                val pass = if (!this@StylusHandwritingNode.G && !insideBounds) udc.Main else udc.Initial
                var event = j1(pass)
                var change: eec?
                while (true) {
                    // Only a change for the down's pointer that has d set and m() false is
                    // considered.
                    change = event.a.firstOrNull { !it.m() && cec.a(it.a, down.a) && it.d }
                    if (change != null && change.b - down.b < viewConfiguration.c()) {
                        if (!(sjb.d(sjb.h(change.c, down.c)) > viewConfiguration.d())) {
                            // Not moved far enough yet: wait for the next event.
                            event = j1(pass)
                            continue
                        }
                    } else {
                        // With no matching change, or once the time gap reaches
                        // viewConfiguration.c(), the gesture is given up.
                        change = null
                    }
                    break
                }
                if (change == null || !this@StylusHandwritingNode.F()) {
                    return@b
                }
                change.a()
                event = j1(udc.Initial)
                // Consume the rest of the gesture while the pointer stays pressed.
                while (true) {
                    // The loop ends as soon as the pointer is no longer reported pressed.
                    val next = event.a.firstOrNull { !it.m() && cec.a(it.a, down.a) && it.d } ?: return@b
                    next.a()
                    event = j1(udc.Initial)
                }
            }
        }
        // The node is passed to P1 and kept in a field so that R and P0 can forward to it.
        P1(node)
        suspendingPointerInputModifierNode = node
    }

    override fun V(state: lw6) {
        // G is refreshed from state.a() and later chooses the pass for out-of-bounds downs.
        G = state.a()
    }

    override fun R(
        pointerEvent: tdc,
        pass: udc,
        bounds: Long,
    ) {
        suspendingPointerInputModifierNode.R(pointerEvent, pass, bounds)
    }

    override fun P0() {
        suspendingPointerInputModifierNode.P0()
    }
}
