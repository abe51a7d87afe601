/*
 * Maps the group at index to one pair per span. Positions step by one from group.start.
 * constraintsFor receives the sum of earlier spans' counts plus the span's own count.
 */
package unnamed

class SegmentPairMapper(
    private val source: SegmentSource,
    private val reader: ExtendedSegmentFactory,
) : ArityLambda(1), Function1<Int, List<Pair<Int, Constraints>>> {

    override fun invoke(index: Int): List<Pair<Int, Constraints>> {
        val group = source.group(index)
        val spans = group.spans
        val constraintsArray = ArrayList<Pair<Int, Constraints>>(spans.size)
        var currentLength = 0
        var currentPosition = group.start
        for (i in 0 until spans.size) {
            val count = spans[i].packedValue.toInt()
            val start = currentPosition
            // Spans with counts 2 and 3, starting at 5, give (5, constraintsFor(0, 2)) and (6,
            // constraintsFor(2, 3)).
            val entry = reader.constraintsFor(currentLength, count)
            val constraints = Constraints(entry)
            constraintsArray.add(Pair(start, constraints))
            currentPosition++
            currentLength += count
        }
        return constraintsArray
    }
}
