/*
 * Describes one laid-out item by its index, size and offset. toString prints these under the name
 * SnapperLayoutItemInfo.
 */
package unnamed

public abstract class LayoutItemInfo {
  public abstract val index: Int
  public abstract val size: Int
  public abstract val offset: Int
  public override fun toString(): String =
      "SnapperLayoutItemInfo(index=${index}, offset=${offset}, size=${size})"
}
