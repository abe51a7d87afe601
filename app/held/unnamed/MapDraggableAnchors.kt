/*
 * Maps anchor keys to float positions and answers lookups over them: the nearest anchor, the
 * nearest anchor on one side, the bounds and membership. An empty map gives null keys and NaN
 * bounds.
 */
package unnamed

import kotlin.math.abs

/**
 * An implementation of [ValueTrackSpec] that is backed by a [Map]<[T], [Float]>
 *
 * @param anchors A map of anchor values.
 */
class MapDraggableAnchors<T> (
    private val anchors: Map<T, Float>
) : ValueTrackSpec<T?> {

    override fun size(): Int {
        return anchors.size
    }

    /**
     * Only anchors at or above trackFraction count when end is true, and only those at or below it
     * otherwise. With {A=0, B=0.5, C=1} and 0.6, end gives C and not end gives B. If no anchor
     * lies on that side, every delta is infinite and the first entry is returned.
     */
    override fun valueAt(trackFraction: Float, end: Boolean): T? {
        return anchors.minByOrNull{
            val delta = if (end){
                it.value-trackFraction
            }else{
                trackFraction-it.value
            }
            if (delta < 0f) Float.POSITIVE_INFINITY else delta
        }?.key
    }

    /**
     * Ties go to the earliest entry in the map's iteration order.
     */
    override fun coerce(trackFraction: Float): T? {
        return anchors.minByOrNull { abs(trackFraction - it.value) }?.key
    }

    override fun contains(value: T): Boolean {
        return anchors.containsKey(value)
    }

    override fun min(): Float {
        return anchors.values.minOrNull() ?: Float.NaN
    }

    override fun fractionOf(key: T): Float {
        return anchors[key]?:Float.NaN
    }

    override fun max(): Float {
        return anchors.values.maxOrNull() ?: Float.NaN
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is MapDraggableAnchors<*> && this.anchors == other.anchors
        }
    }

    /**
     * The hash comes from the map alone, which matches equals comparing only the maps.
     */
    override fun hashCode(): Int {
        return this.anchors.hashCode() * 31
    }

    override fun toString(): String {
        return "MapDraggableAnchors(${this.anchors})"
    }
}
