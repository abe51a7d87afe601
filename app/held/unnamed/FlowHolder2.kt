/*
 * Holds one shared ValueHolder built from a DefaultValueFactory given 0.
 */
package unnamed

object FlowHolder {
    @JvmField
    val flow = ValueHolder(DefaultValueFactory(0))
}
