/*
 * Prepares a cached draw step that paints a circle tinted with dotColor behind the content.
 */
package unnamed

internal class ColoredCircleDraw(private val dotColor: Long) : Function1<DrawCacheScope, Any?> {

    override fun invoke(scope: DrawCacheScope): Any? {
        // The radius is half the smaller side, so a 24 by 16 area gives radius 8.
        val circleRadius = SizeMath.minDimension(scope.cacheParams.size) / 2f
        val circleCenter = createCircleOutline(scope, circleRadius)
        val colorFilter = ColorFilter2.tint(5, dotColor)
        return scope.onDrawBehind(CircleDrawer(circleRadius, circleCenter, colorFilter))
    }
}
