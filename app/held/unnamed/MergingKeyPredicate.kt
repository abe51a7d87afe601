/*
 * Tests a semantics node, returning true only when it has a configuration that merges descendants
 * and contains LayoutKeys.markerKey; the companion holds one shared instance.
 */
package unnamed

class MergingKeyPredicate(arity: Int) : LambdaBase(arity), (Any?) -> Any? {

    override fun invoke(node: Any?): Any? {
        val config = (node as SemanticsHolder).semanticsConfiguration()
        return config != null && config.mergesDescendants && config.properties.containsKey(LayoutKeys.markerKey)
    }

    companion object {
        @JvmField
        val instance = MergingKeyPredicate(1)
    }
}
