/*
 * Node holding an index, a child list, optional first and last ranges and optional min and max
 * values.
 */
package unnamed

class TreeNode(val index: Int, val children: MutableList<TreeNode>) : TreeItem {

    private var first: ScrollAxisRange? = null

    private var last: ScrollAxisRange? = null

    var minValue: Float? = null
    var maxValue: Float? = null

    /**
     * True only if the node appears in its own child list.
     */
    override fun isContained() = children.contains(this)

    fun setFirst(e: ScrollAxisRange?) {
        this.first = e
    }

    fun setLast(f: ScrollAxisRange?) {
        this.last = f
    }
}
