package unnamed

/**
 * Forwards a matrix update to the owner of [owner] while [owner] is attached.
 * */
internal class OwnerUpdateHandler(
    val owner: AttachableNode
) : (TransformHolder) -> Unit {
    override fun invoke(transform: TransformHolder) {
        val matrix = transform.values
        // Updates that arrive after the owner is detached are dropped, so rootOwner is only
        // reached while attached.
        if (owner.isAttached()) {
            owner.rootOwner().applyMatrix(owner, matrix)
        }
    }
}
