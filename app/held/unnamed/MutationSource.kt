package unnamed

/**
 * Subclasses supply the followed items flow and apply mutations from a list.
 */
abstract class MutationSource {

    /**
     * Returns the flow of followed items.
     */
    abstract fun getPriority(): FollowedItemsFlow

    /**
     * Performs a mutation using the provided items.
     *
     * @param items The items to use in the mutation.
     */
    abstract suspend fun performMutation(items: ArrayList<*>)
}
