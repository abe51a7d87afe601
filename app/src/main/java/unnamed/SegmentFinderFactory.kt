/*
 * Adapts an OffsetMapping to Android's SegmentFinder, answering each boundary query with a single
 * mapping lookup.
 */
package unnamed

import android.text.SegmentFinder

object SegmentFinderFactory {

    fun createSegmentFinder(offsetMapping: OffsetMapping): SegmentFinder {
        return SegmentFinderAdapter(offsetMapping)
    }

    class SegmentFinderAdapter(
        private val offsetMapping: OffsetMapping
    ) : SegmentFinder() {

        /**
         * Previous-boundary queries convert a transformed offset back to an original one; starts
         * and ends use separate mapping methods.
         */
        override fun previousStartBoundary(offset: Int): Int {
            return this.offsetMapping.transformedToOriginal(offset)
        }

        override fun previousEndBoundary(offset: Int): Int {
            return this.offsetMapping.transformedToOriginalEnd(offset)
        }

        /**
         * Next-boundary queries go the other way, from original offsets to transformed ones.
         */
        override fun nextStartBoundary(offset: Int): Int {
            return this.offsetMapping.originalToTransformed(offset)
        }

        override fun nextEndBoundary(offset: Int): Int {
            return this.offsetMapping.originalToTransformedEnd(offset)
        }
    }
}
