package unnamed

/**
 * A layout node as the node helpers use it: its id (also its sort key), whether it is
 * virtual, and the shown, dismissed and active flags they read and clear.
 */
class NodeFactory(private val id: Int, val isVirtual: Boolean) {
    constructor(isVirtual: Boolean, id: Int) : this(id, isVirtual)

    var isShown: Boolean = false
    private var dismissed = false
    private var active = false

    val key: Int get() = id

    fun getId(): Int = id

    fun isDismissed(): Boolean = dismissed

    fun setDismissed(value: Boolean) {
        dismissed = value
    }

    fun isActive(): Boolean = active

    fun setActive(value: Boolean) {
        active = value
    }
}
