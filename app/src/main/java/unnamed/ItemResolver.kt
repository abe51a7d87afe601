package unnamed

/**
 * The caller chooses R; nothing in the signature ties it to Item.
 */
interface ItemResolver<Item> {

    /** Returns a value of type [R] for [item]. */
    fun <T : Item, R> get(item: T): R
}
