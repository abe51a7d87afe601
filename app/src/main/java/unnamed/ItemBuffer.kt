package unnamed

interface ItemBuffer<T : Any> {

    /**
     * Offers element to this buffer
     *
     * @return `false` if the item can't be added to the buffer.
     */
    fun offer(item: T): Boolean

    /**
     * A null result means no item, since T excludes nulls.
     */
    fun poll(): T?
}
