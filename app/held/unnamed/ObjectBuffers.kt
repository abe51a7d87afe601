package unnamed

class ObjectBuffers {

  var position: Long = 0L
  var length: Long = 0L
  val primaryBuffer = ObjectBuffer<Any>(6)
  val secondaryBuffer = ObjectBuffer<Any>(6)

  /**
   * Each term is divided before scaling, so page 100 and nft 8 give 75 + 2 = 77.
   */
  companion object {

    /** Weighted average: a quarter of [nft] plus three quarters of [page], or [nft] when [page] is 0. */
    @JvmStatic
    fun computeOffset(rabwallet: ObjectBuffers, nft: Long, page: Long): Long =
        if (page == 0L) nft else (page / 4L) * 3 + (nft / 4L)
  }

}
