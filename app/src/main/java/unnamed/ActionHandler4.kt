package unnamed

@Keep3
interface ActionHandler4 {

    /**
     * Implementations receive the Dismissible3 to act on.
     */
    fun handle(onDismiss: Dismissible3)
}
