/*
 * Data class over RequestTiming whose only state of its own is a mutable, nullable result holder.
 */
package unnamed

public data class ApsMetricsPerfAdapterEvent(
  public override var result: ResultHolder? = null,
) : RequestTiming() {
  public override fun toString(): String = "ApsMetricsPerfAdapterEvent(result=$result)"
}
