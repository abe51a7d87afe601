package unnamed

// Orders by score, highest first.
class EventScoreComparator<T> : Comparator<MatchCardData> {
  /**
   * Swapping o2 and o1 reverses order; ties return 0, keeping input order.
   */
  override fun compare(o1: MatchCardData, o2: MatchCardData): Int = compareValues(o2.score, o1.score)
}
