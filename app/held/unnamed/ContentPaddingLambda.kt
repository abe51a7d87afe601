/*
 * Lambda that builds content padding from the insets of the layout state and density, then calls
 * content with it. When the composer reports nothing changed, it skips instead. The second padding
 * argument is the insets value d() only when startItems is empty, and 0 otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.g
import kotlin.jvm.functions.Function2

class ContentPaddingLambda(
    val layoutState: Modifier2,
    val density: LayoutScope,
    val startItems: List<Placeable>,
    val endItems: List<Placeable>,
    val spacing: Int?,
    val content: TriFunction<Padding, Composer, Int, Unit>
) : LambdaImpl(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Skip when the composition reports nothing changed
        if ((p2 and 3) == 2 && p1.i()) {
            p1.E()
        } else {
            val insets = InsetsPaddingValues(layoutState, density)
            val dp = density
            val float = if (startItems.isEmpty())
                insets.d() else
                0f
            with(dp) {
                // The last padding argument is spacing converted to dp only when endItems is
                // non-empty and spacing is set. Otherwise it falls back to the insets value a().
                val float2 = if (endItems.isEmpty() || spacing == null) insets.a() else spacing.toDp()
                val float3 = g.d(insets, density.layoutDirection)
                val float4 = g.c(insets, density.layoutDirection)
                content.apply(ysb(float3, float, float4, float2), p1, 0)
            }
        }
    }
}
