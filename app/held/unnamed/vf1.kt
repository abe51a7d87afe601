package unnamed

interface vf1<E> :
    y0e<E>,
    s0d<E> {
    /**
     * Kept in the companion, so the value is read once per process.
     */
    companion object a {
        // Default buffer capacity, overridable through a system property.
        val b: Int = j71.i("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646).toInt()
    }
}
