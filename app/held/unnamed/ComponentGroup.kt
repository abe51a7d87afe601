/*
 * Holds one group node of a vector tree: a name, a transform made of translation, rotation, scale
 * and pivot, a list of clip paths and a list of child nodes. Equality and hashing cover all ten
 * fields. Iteration walks the children in list order.
 */
package unnamed

class ComponentGroup constructor(
    val name: String,
    val translationX: Float,
    val translationY: Float,
    val rotation: Float,
    val scaleX: Float,
    val scaleY: Float,
    val pivotX: Float,
    val pivotY: Float,
    val clipPaths: List<ClipPath>,
    val children: List<VectorNode>
) : VectorNode(), Iterable<VectorNode> {
    /**
     * The no-argument form has an empty name, zero translation, rotation and pivot, and a scale of
     * 1 on both axes. Clip paths come from ErrorClassifier.DEFAULT_SETTINGS and the children from
     * EmptyList.
     */
    constructor() : this(
        "", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, ErrorClassifier.DEFAULT_SETTINGS,
        EmptyList
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ComponentGroup) {
            if (name != other.name) {
                return false
            }
            // The seven transform floats are compared before the two lists, so the list
            // comparisons run only when the name and every number match.
            if (translationX == other.translationX && translationY == other.translationY && rotation == other.rotation &&
                scaleX == other.scaleX && scaleY == other.scaleY && pivotX == other.pivotX && pivotY == other.pivotY
            ) {
                if (clipPaths != other.clipPaths) {
                    return false
                }
                if (children != other.children) {
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Folds the fields that equals compares into one value, in the same order, multiplying the
     * running result by 31 before adding each next field's hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + clipPaths.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    // Read-only iteration over the children.
    override fun iterator(): Iterator<VectorNode> = object : Iterator<VectorNode> {
        // Each call to iterator() takes a fresh iterator over the children list, so every loop
        // starts from the first child.
        val childIterator = children.iterator()

        override fun hasNext(): Boolean = childIterator.hasNext()

        override fun next(): VectorNode = childIterator.next()
    }

}
