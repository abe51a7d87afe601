package unnamed

class MapTallyCounter(val storage: ImageUrlProvider, val analytics: RowMapper) {
  companion object {
    /**
     * Counts the number of total values and true values stored in [map].
     *
     * This method is expensive as it iterates the entire Map.
     *
     * @return a Pair of (size,truesSize)
     */
    @JvmStatic
    fun countTrueValues(map: Map<*, Boolean>): Pair<Int, Int> {
      val size = map.values.size
      // Counts only values equal to true; for example, {a=true, b=false} gives (2, 1).
      val truesCount = map.values.count { it == true }
      return Pair(size, truesCount)
    }
  }
}
