package unnamed

object SetFactory {
    init {
        ScatterSetSource<Any?>(0)
    }

    /**
     * Returns a new empty set.
     */
    @JvmStatic
    fun <E> emptySet(): ScatterSetSource<E> = ScatterSetSource()

    /**
     * Returns a new set holding the two given elements.
     */
    @JvmStatic
    fun <E> setOf(first: E, second: E): ScatterSetSource<E> {
       // Capacity 2 is enough for both elements. Each slot comes from findInsertIndex just before
       // the element is stored.
       return ScatterSetSource<E>(2).apply{
           val hash1 = findInsertIndex(first)
           elements[hash1] = first
           val hash2 = findInsertIndex(second)
           elements[hash2] = second
       }
    }
}
