/*
 * Places five lists of measured Placeables in a fixed order: start, header, body, footer, then end
 * items. Each item in a list gets the same position. Only end items can move horizontally, by the
 * insetProvider's x offset. The vertical positions come from startPadding, totalHeight, spacing
 * and the optional insets.
 */
package unnamed

internal class ItemLayoutPlacer(
  private val startItems: ArrayList<Placeable>,
  private val headerItems: ArrayList<Placeable>,
  private val bodyItems: ArrayList<Placeable>,
  private val footerItems: ArrayList<Placeable>,
  private val endItems: ArrayList<Placeable>,
  private val startPadding: Int,
  private val totalHeight: Int,
  private val spacing: Int,
  private val bottomInset: Int?,
  private val insetProvider: IntPairSwap?,
  private val endInset: Int?,
) : Function1<PlacementScope, Unit> {
  override operator fun invoke(v: PlacementScope) {
    with(v) {
      var i: Int = 0
      val startCount: Int = startItems.size
      while (i < startCount) {
        startItems.get(i).place(0, startPadding)
        i++
      }

      i = 0
      val headerCount: Int = headerItems.size
      while (i < headerCount) {
        // Header items sit at the origin, so they overlap any start item when startPadding is 0.
        headerItems.get(i).place(0, 0)
        i++
      }

      i = 0
      val bodyCount: Int = bodyItems.size
      while (i < bodyCount) {
        // For example, totalHeight 200 and spacing 16 put every body item's top edge at y = 184.
        bodyItems.get(i).place(0, totalHeight - spacing)
        i++
      }

      i = 0
      val footerCount: Int = footerItems.size
      while (i < footerCount) {
        // A null bottomInset counts as 0, which puts footer tops exactly at totalHeight.
        footerItems.get(i).place(0, totalHeight - (bottomInset ?: 0))
        i++
      }

      i = 0
      val endCount: Int = endItems.size
      while (i < endCount) {
        // With insetProvider and endInset both null, end items land at (0, totalHeight).
        endItems.get(i).place(insetProvider?.xOffset() ?: 0, totalHeight - (endInset ?:
            0))
        i++
      }
    }
  }
}
