package unnamed

/**
 * 자연 순서에 따라 Comparable 요소를 비교하는 Comparator입니다.
 *
 * 이 comparator를 사용하여 정렬하거나 최소/최대 요소를 찾는 것은 항상 [Comparable]의 `compareTo` 메서드를 사용하는 것과 동일합니다.
 *
 * @see Comparable
 */
public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the ReversedComparator object rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReversedComparator
}
