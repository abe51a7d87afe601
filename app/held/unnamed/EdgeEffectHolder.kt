/*
 * Lazily builds and caches one EdgeEffect per edge, each tinted with the shared color and sized
 * from the packed size field. Each getter returns its cached effect or creates one through
 * createEffect and stores it, so later calls reuse that instance. The companion extensions treat a
 * null effect as idle, so callers can query edges that were never created.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

class EdgeEffectHolder(@JvmField val context: Context, @JvmField val color: Int) {
    @JvmField
    var size = 0L

    @JvmField
    var topEffect: EdgeEffect? = null
    @JvmField
    var bottomEffect: EdgeEffect? = null
    @JvmField
    var leftEffect: EdgeEffect? = null
    @JvmField
    var rightEffect: EdgeEffect? = null
    @JvmField
    var topStretchEffect: EdgeEffect? = null
    @JvmField
    var bottomStretchEffect: EdgeEffect? = null
    @JvmField
    var leftStretchEffect: EdgeEffect? = null
    @JvmField
    var rightStretchEffect: EdgeEffect? = null

    /**
     * The effect is created on first call only, so changing size afterwards does not resize an
     * effect already cached.
     */
    fun getTopEffect(): EdgeEffect = topEffect ?: createEffect().also { topEffect = it }

    fun getBottomEffect(): EdgeEffect = bottomEffect ?: createEffect().also { bottomEffect = it }

    fun getLeftEffect(): EdgeEffect = leftEffect ?: createEffect().also { leftEffect = it }

    fun getRightEffect(): EdgeEffect = rightEffect ?: createEffect().also { rightEffect = it }

    fun createEffect(): EdgeEffect {
        val effect = EdgeEffectCompat2.createEdgeEffect(context)
        effect.color = color
        // Zero means no size is set and the effect keeps its default; for example
        // 0x0000006400000032 gives width 100 and height 50.
        if (size != 0L) {
            // width is packed in the high 32 bits, height in the low 32 bits
            effect.setSize((size shr 32).toInt(), (size and 0xffffffffL).toInt())
        }
        return effect
    }

    companion object {
        @JvmStatic
        fun EdgeEffect?.isActive(): Boolean {
            return if (this == null) {
                false
            } else {
                !isFinished
            }
        }

        @JvmStatic
        fun EdgeEffect?.hasDistance(): Boolean {
            return if (this == null) {
                false
            } else {
                // True only when a non-null effect reports a nonzero distance.
                EdgeEffectCompat2.getDistance(this) != 0f
            }
        }
    }
}
