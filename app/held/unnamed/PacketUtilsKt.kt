package unnamed

import android.view.View

import androidx.fragment.app.Fragment

import java.io.EOFException
import java.nio.ByteBuffer

@JvmField
val EMPTY_BYTES: ByteArray = ByteArray(0)

/**
 * Hands [current] back after reading: a chunk with unread bytes goes to `J` when fewer than
 * 8 bytes follow its limit, otherwise only its read position is taken over; an exhausted chunk goes to `t`.
 */
fun cj8.finishChunkRead(current: bi1) {
    if (current === this) {
        return
    }
    if (current.c > current.b) {
        // With d() = 4096 and e = 4090 only 6 bytes follow the limit, so the chunk goes to J.
        if (current.d() - current.e < 8) {
            J(current)
        } else {
            d = current.b
        }
    } else {
        t(current)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun cj8.nextChunk(current: bi1): bi1? {
    if (current === this) {
        // If the receiver itself is passed, e() decides whether it is returned again or null is
        // returned.
        return if (e()) this as bi1 else null
    }

    return t(current)
}

@Suppress("NOTHING_TO_INLINE")
@PublishedApi
internal inline fun acquireChunk(pool: orb, n: Int, default: bi1?): bi1 {
    // pool.a() runs only when default is non-null; the result always comes from pool.J(n).
    default?.let { pool.a() }
    return pool.J(n)
}

/**
 * Fills [sink] from this packet's chunks and throws [EOFException] if the packet runs out first.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun f81.readFully(sink: ByteBuffer) {
    while (sink.hasRemaining()) {
        val buffer = i0() ?: break
        val remaining = sink.remaining()
        val size = buffer.c - buffer.b
        // A chunk larger than the space left fills sink and keeps its rest by moving d, so it is
        // not passed to s0.
        if (remaining < size) {
            x41.d(buffer, sink, remaining)
            d = buffer.b
            break
        }
        x41.d(buffer, sink, size)
        s0(buffer)
    }
    // A sink with 10 bytes free and a packet holding 6 ends with 4 remaining, and that count goes
    // into the message.
    if (sink.hasRemaining()) throw EOFException("Not enough data in packet to fill buffer: ${sink.remaining()} more bytes required")
}

fun findFragment2(view: View): Fragment = androidx.fragment.app.n.D(view)
        ?: throw IllegalStateException("View $view does not have a Fragment set")

/**
 * Returns the scope stored in this owner's lifecycle, creating and launching a new one
 * when none is stored yet.
 */
val ve9.lifecycleCoroutineScope: androidx.lifecycle.k
    get() {
        val lifecycle = this.lifecycle
        // If another thread stores a scope first, compareAndSet fails and the next pass returns
        // that scope.
        while (true) {
            val existing = lifecycle.a_4.get() as androidx.lifecycle.k?
            if (existing != null) {
                return existing
            }
            val newScope = androidx.lifecycle.k(
                lifecycle,
                on0.e().X0(ht9.a.x1())
            )
            if (lifecycle.a_4.compareAndSet(null, newScope)) {
                // Only the thread that wins compareAndSet launches, so each stored scope is
                // started once.
                rk4.h(newScope, ht9.a.x1(), null, androidx.lifecycle.j(newScope, null), 2)
                return newScope
            }
        }
    }

fun rhd.allComponentsEqual(): Boolean =
        l54.b(e) == l54.c(e) &&
                l54.b(e) == l54.b(f) && l54.b(e) == l54.c(f) &&
                l54.b(e) == l54.b(g) && l54.b(e) == l54.c(g) &&
                l54.b(e) == l54.b(h) && l54.b(e) == l54.c(h)

@Suppress("NOTHING_TO_INLINE")
inline fun cj8.chunkAt(i: Int): bi1? {
    return j0(i, T())
}
