package unnamed

/**
 * An action with no parameters.
 */
public fun interface Action3 {

    /**
     * Executes the action.
     */
    fun execute()
}
