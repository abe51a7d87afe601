/*
 * Supplies IntFlowSource with one list that jv5.b builds from two value sets.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

class IntFlowHolder : IntFlowSource {
    override val intFlow: ImmutableList<Int> = jv5.b(BaseIntValues.values, ExtraIntValues.values)
}
