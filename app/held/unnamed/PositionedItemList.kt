/*
 * Builds one SpringAnimationSpec2 per vector dimension, all sharing item1 and item2, looked up by
 * index.
 */
package unnamed

class PositionedItemList(item1: Float, item2: Float, vector: AnimationVector) : ItemProvider {
    val items: List<SpringAnimationSpec2> = (0..<vector.size).map { SpringAnimationSpec2(item1, item2, vector[it]) }
    override fun get(item: Int): FloatAnimationSpec = items[item]

}
