package unnamed

/**
 * getFirst returns the second argument and getSecond the first: (1, 2) gives getFirst() == 2.
 */
class IntPairSwap(private val first: Int, private val second: Int) {
  fun getFirst(): Int = second

  fun getSecond(): Int = first
}
