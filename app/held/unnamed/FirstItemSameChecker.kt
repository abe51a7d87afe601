/*
 * Returns true only when both lists have equal size and equal first-element ids from the
 * extractor. Two empty lists match, because both ids are null.
 */
package unnamed

internal class FirstItemSameChecker(
    extractor: IdSource,
) : ArityLambda(2), Function2<List<Any>, List<Any>, Boolean> {
    @Suppress("UNCHECKED_CAST")
    private val idExtractor: IdExtractor<Any> = extractor as IdExtractor<Any>

    override fun invoke(old: List<Any>, new: List<Any>): Boolean {
        val oldId = old.firstOrNull()?.let { idExtractor.idOf(it) }
        val newId = new.firstOrNull()?.let { idExtractor.idOf(it) }
        val firstItemSame = oldId == newId
        val sizeSame = (old.size == new.size)
        return firstItemSame && sizeSame
    }
}
