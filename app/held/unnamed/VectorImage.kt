package unnamed

/**
 * Representation of a vector graphics consisting of a tree structure of groups and paths.
 *
 * @param name Name of vector graphic
 * @param defaultWidth Intrinsic width of vector graphic
 * @param defaultHeight Intrinsic height of vector graphic
 * @param viewportWidth Width of viewport coordinates.
 * @param viewportHeight Height of viewport coordinates.
 * @param root Root group of the vector graphic
 */
class VectorImage internal constructor(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: qkg,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
) {
    // Taken from a counter shared by all instances, so every instance gets its own id
    val id: Int = synchronized(Companion) { instanceCount++ }

    /**
     * Builder used to construct [VectorImage] instances.
     * A builder can only be built once.
     */
    class Builder(
        private val name: String = "",
        private val defaultWidth: Float,
        private val defaultHeight: Float,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val tintColor: Long = vn1.i,
        private val tintBlendMode: Int = 5,
        private val autoMirror: Boolean = false
    ) {

        /**
         * Group under construction; turned into a [qkg] when collapsed or built.
         */
        class GroupBuilder(
            val name: String = "",
            val rotation: Float = 0f,
            val pivotX: Float = 0f,
            val pivotY: Float = 0f,
            val scaleX: Float = 1f,
            val scaleY: Float = 1f,
            val translationX: Float = 0f,
            val translationY: Float = 0f,
            val clipPathData: List<n0c> = rkg.a,
            val paths: MutableList<skg> = mutableListOf()
        )

        /**
         * Set only after build() succeeds; every entry point checks it, so a built builder throws
         * IllegalStateException instead of changing a finished image.
         */
        private var consumed = false
        private val root = GroupBuilder()
        /**
         * Stack of open groups. The root always stays at index 0, because groups are collapsed
         * only while more than one is open.
         */
        private val groups: ArrayList<GroupBuilder> = arrayListOf(root)

        companion object {
            /**
             * Add a filled path to the current group of [builder].
             * @param pathData Nodes defining the path
             * @param fill Brush to fill the path
             */
            @JvmStatic
            fun addPath(builder: Builder, pathData: ArrayList<n0c>, fill: fme?) {
                // New paths always go to the innermost open group, the last one on the stack.
                builder.ensureNotConsumed()
                builder.groups
                    .last()
                    .paths
                    .add(
                        vkg(
                            "",
                            pathData,
                            0,
                            fill,
                            1f,
                            null,
                            1f,
                            1f,
                            0,
                            2,
                            1f,
                            0f,
                            1f,
                            0f
                        )
                    )
            }
        }

        /**
         * Build a [VectorImage] using the constructed hierarchy of groups and paths.
         */
        fun build(): VectorImage {
            ensureNotConsumed()

            // Close and collapse any open groups.
            while (groups.size > 1) {
                ensureNotConsumed()
                // Each pass moves the innermost group into its parent, so nested groups end up
                // inside the root's paths in their original order.
                collapseGroup()
            }

            // The root is converted only after every child has been collapsed into it, so its
            // paths hold the whole tree.
            val rootGroup =
                root.run {
                    qkg(
                        name,
                        rotation,
                        pivotX,
                        pivotY,
                        scaleX,
                        scaleY,
                        translationX,
                        translationY,
                        clipPathData,
                        paths
                    )
                }
            val image =
                VectorImage(
                    name = name,
                    defaultWidth = defaultWidth,
                    defaultHeight = defaultHeight,
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                    root = rootGroup,
                    tintColor = tintColor,
                    tintBlendMode = tintBlendMode,
                    autoMirror = autoMirror
                )
            // Marked consumed only after the image is created, so a failure while building leaves
            // the builder usable.
            consumed = true
            return image
        }

        private fun ensureNotConsumed() {
            check(!consumed) {
                "ImageVector.Builder is single use, create a new instance " +
                    "to create a new ImageVector"
            }
        }

        /**
         * The caller must keep at least two groups on the stack; otherwise the root is removed and
         * groups.last() throws on the empty list.
         */
        private fun collapseGroup() {
            // Pop the top group off the stack, then add it to the next one down.
            val child = groups.removeAt(groups.size - 1)
            groups.last().paths.add(
                qkg(
                    child.name,
                    child.rotation,
                    child.pivotX,
                    child.pivotY,
                    child.scaleX,
                    child.scaleY,
                    child.translationX,
                    child.translationY,
                    child.clipPathData,
                    child.paths
                )
            )
        }
    }

    internal companion object {
        /**
         * Only incremented under the Companion lock. Past Int.MAX_VALUE it wraps to negative
         * values.
         */
        internal var instanceCount = 0
    }

    /**
     * id is left out of equality, so two images built from the same content are equal even though
     * their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorImage) return false

        if (name != other.name) return false
        // Default sizes are compared through l85.a, while viewport sizes use plain !=.
        if (!l85.a(defaultWidth, other.defaultWidth)) return false
        if (!l85.a(defaultHeight, other.defaultHeight)) return false
        if (viewportWidth != other.viewportWidth) return false
        if (viewportHeight != other.viewportHeight) return false
        if (root != other.root) return false
        if (tintColor != other.tintColor) return false
        if (tintBlendMode != other.tintBlendMode) return false
        if (autoMirror != other.autoMirror) return false

        return true
    }

    /**
     * Uses the same fields as equals and also skips id, so equal images share a hash code.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + tintColor.hashCode()
        result = 31 * result + tintBlendMode
        result = 31 * result + autoMirror.hashCode()
        return result
    }
}
