/*
 * Maps an index forward and back between two index spaces. IDENTITY returns every index unchanged
 * in both directions.
 */
package unnamed

internal interface IntIndexMapping {
    fun mapForward(index: Int): Int

    fun mapBackward(index: Int): Int

    companion object {
        val IDENTITY =
            object : IntIndexMapping {
                override fun mapForward(index: Int): Int = index

                override fun mapBackward(index: Int): Int = index
            }
    }
}
