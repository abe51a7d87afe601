/*
 * Draw lambda that paints a rounded rectangle in the captured colour. It converts the dp stroke
 * width and inset to pixels using the scope's density.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawRoundedRectLambda implements Function1 {
    public final float $strokeWidthDp;
    public final float $inset;
    public final long $color;

    public DrawRoundedRectLambda(final float $strokeWidthDp, final float $inset, final long $color) {
        this.$strokeWidthDp = $strokeWidthDp;
        this.$inset = $inset;
        this.$color = $color;
    }

    @Override
    public final Object invoke(final Object o) {
        final DrawScope drawHelper = (DrawScope)o;
        final float n = this.$strokeWidthDp;
        final float density = drawHelper.getDensity();
        // Stroke width in pixels, with n3 as half of it and n4 as the draw width minus that half.
        // With 2 dp at density 3, n2 is 6, n3 is 3, and a width of 300 gives n4 = 297.
        final float n2 = n * density;
        final float n3 = n2 / 2.0f;
        final float n4 = OffsetKt.getWidth(drawHelper.getSize()) - n3;
        final float density2 = drawHelper.getDensity();
        final float $inset = this.$inset;
        // With inset 4 at density 3, the first pair is (12, 297). For a height of 200, the second
        // pair is (188, 297).
        final long packFloats = CanvasUtils2.packFloats($inset * density2, n4);
        final long packFloats2 = CanvasUtils2.packFloats(OffsetKt.getHeight(drawHelper.getSize()) - $inset * density2, n4);
        final long $color = this.$color;
        final int n5 = 0;
        DrawScope.drawRoundRect(drawHelper, $color, packFloats, packFloats2, n2, n5, 496);
        return Unit.INSTANCE;
    }
}
