/*
 * Holds a ValueHolder3 and a SessionStateHolder<T> as the read-only properties first and second.
 */
package unnamed

class TwoPartHolder2<out T>(
  val first: ValueHolder3<FlowCollectorLambda>,
  val second: SessionStateHolder<T>,
)
