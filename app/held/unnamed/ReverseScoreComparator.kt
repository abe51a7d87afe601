/*
 * Sorts reason items by descending score by comparing o2 with o1; a null item throws.
 */
package unnamed

class ReverseScoreComparator<T> : Comparator<MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem> {

    override fun compare(o1: MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem?, o2: MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem?): Int {
        return CompareUtils.compare(o2!!.score, o1!!.score)
    }
}
