@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Constraints

/**
 * Layout constraints held as Compose's packed Long (what `Constraints` keeps), as the app's
 * measure policies pass them; the companion reads and copies the packed form through Compose.
 */
class Constraints2(@JvmField val value: Long) {
    companion object {
        fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

        fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

        fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

        fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

        fun getMaxWidth(constraints: Long): Int = maxWidth(constraints)

        fun getMaxHeight(constraints: Long): Int = maxHeight(constraints)

        fun boundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

        fun boundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

        fun fixedWidth(constraints: Long): Boolean = Constraints(constraints).hasFixedWidth

        fun fixedHeight(constraints: Long): Boolean = Constraints(constraints).hasFixedHeight

        fun hasFixedWidth(constraints: Long): Boolean = fixedWidth(constraints)

        fun hasFixedHeight(constraints: Long): Boolean = fixedHeight(constraints)

        fun areEqual(first: Long, second: Long): Boolean = first == second

        /**
         * The constraints with the bounds given; a bound whose bit is set in [defaults] (1 min width,
         * 2 max width, 4 min height, 8 max height) keeps its value in [constraints].
         */
        fun copy(
            constraints: Long,
            minWidth: Int = minWidth(constraints),
            maxWidth: Int = maxWidth(constraints),
            minHeight: Int = minHeight(constraints),
            maxHeight: Int = maxHeight(constraints),
            defaults: Int = 0,
        ): Long = Constraints(
            if (defaults and 1 != 0) minWidth(constraints) else minWidth,
            if (defaults and 2 != 0) maxWidth(constraints) else maxWidth,
            if (defaults and 4 != 0) minHeight(constraints) else minHeight,
            if (defaults and 8 != 0) maxHeight(constraints) else maxHeight,
        ).value

        fun copyWith(
            constraints: Long,
            minWidth: Int = minWidth(constraints),
            maxWidth: Int = maxWidth(constraints),
            minHeight: Int = minHeight(constraints),
            maxHeight: Int = maxHeight(constraints),
        ): Long = copy(constraints, minWidth, maxWidth, minHeight, maxHeight)

        @JvmStatic
        fun copyDefault(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long =
            copy(constraints, minWidth, maxWidth, minHeight, maxHeight, defaults)
    }
}
