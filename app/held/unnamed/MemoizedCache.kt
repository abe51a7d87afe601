package unnamed

// Caches the computed value once per key class
class MemoizedCache<T>(val compute: (rw8<*>) -> hx8<T>) : s4e<T> {
    val cache = hj1<b91<T>>()

    override fun a(key: rw8<Any>): hx8<T> {
        val entry = cache.get(m51.b(key))
        // compute is skipped whenever the entry already holds a value.
        val cached = entry.a.get() ?: entry.a { b91(compute(key)) }
        return (cached as b91<T>).a
    }
}
