/*
 * Provides insets that are zero on every side. All four fields are fixed at 0, and each getter
 * returns its field without using density or layout direction.
 */
package unnamed

class Insets2 : InsetsProvider {
    val left: Int = 0
    val top: Int = 0
    val right: Int = 0
    val bottom: Int = 0

    override fun getTop(density: DensityScale): Int = top

    override fun getRight(density: DensityScale, layoutDirection: LayoutDirectionKind): Int = right

    override fun getBottom(density: DensityScale): Int = bottom

    override fun getLeft(density: DensityScale, layoutDirection: LayoutDirectionKind): Int = left

    /**
     * Every field is always 0, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets2) return false
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    /**
     * With every side at 0 the formula gives ((0*31+0)*31+0)*31+0 = 0 for every instance.
     */
    override fun hashCode(): Int = ((left * 31 + top) * 31 + right) * 31 + bottom

    override fun toString(): String = "Insets(left=$left, top=$top, right=$right, bottom=$bottom)"
}
